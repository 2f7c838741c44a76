/* Stand-in for the Facebook Audience Network SDK: loads no ad, shows nothing, calls no listener. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Loads nothing. */
    public void loadAd() {
    }

    /** No ad is ever loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing. */
    public void show() {
    }
}
