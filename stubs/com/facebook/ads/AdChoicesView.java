// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        // Shows text; the SDK's view shows an icon.
        setText("AdChoices");
    }
}
