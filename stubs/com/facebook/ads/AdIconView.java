// Stand-in for the ad SDK (not used here, and ad services are not rebuilt): called members only.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    /**
     * Draws nothing; the SDK's view shows an icon.
     */
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
