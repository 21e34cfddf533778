// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

public interface NativeAdListener {
    /** The ad's media has downloaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    /** The ad has loaded. */
    void c(Ad ad);

    /** The ad was clicked. */
    void d(Ad ad);

    /** The ad's impression was logged. */
    void e(Ad ad);
}
