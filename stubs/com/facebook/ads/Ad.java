// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares loadAd and destroy.
 */
public interface Ad {
}
