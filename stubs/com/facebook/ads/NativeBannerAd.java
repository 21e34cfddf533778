// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** A banner ad that loads at once, with no network, showing plain stand-in texts. */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    /**
     * Ignores the placement; the SDK requests that placement's ad.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: reports it loaded on the main looper, unless destroyed by then. */
    public void loadAd() {
        // Never reports onError, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Drops the listener, so a destroyed ad reports nothing more. */
    public void destroy() {
        listener = null;
    }

    /** Drops the views registered before (none are kept). */
    public void unregisterView() {
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getAdSocialContext() {
        return "No ad service here";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Clicks on the given views reach the listener. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }
}
