// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

public class AdError {
    private final String message;

    /**
     * Message only, unlike the SDK's coded AdError.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
