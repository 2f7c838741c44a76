/* Stand-in for the Facebook Audience Network SDK: loads no ad, shows nothing, calls no listener. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad is loaded, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    /** Loads nothing. */
    public void loadAd() {
    }
}
