/* Stand-in for an ad network SDK: loads no ad, shows nothing, calls no listener. */
package unnamed;

import android.content.Context;

public class AdInterstitial {
    public AdInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setListener(AdEventListener listener) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
