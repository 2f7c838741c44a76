/* Stand-in for the Facebook Audience Network SDK: loads no ad, shows nothing, calls no listener. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Load: does nothing. */
    public void loadAd() {
    }

    /** Whether an ad is loaded: never. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Show: does nothing. */
    public void show() {
    }
}
