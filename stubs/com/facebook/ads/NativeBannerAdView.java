// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type { HEIGHT_100 }

    /** A 100dp row with the ad's title, sponsored label and call to action. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        // One text row, not the SDK's layout.
        TextView view = new TextView(context);
        view.setText(ad.getAdvertiserName() + " · " + ad.getSponsoredTranslation() + " · " + ad.getAdCallToAction());
        view.setHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(0xFFFFF3E0);
        return view;
    }
}
