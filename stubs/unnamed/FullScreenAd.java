/* Stand-in for an ad network SDK: loads no ad, shows nothing, calls no listener. */
package unnamed;

import android.content.Context;

public class FullScreenAd {
    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(FullScreenAdListener listener) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
