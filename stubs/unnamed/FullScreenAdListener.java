/* Stand-in for an ad network SDK: loads no ad, shows nothing, calls no listener. */
package unnamed;

public interface FullScreenAdListener {
    void onAdClosed();

    void onAdOpened();

    void onAdLoaded();
}
