/* Stand-in for an ad network SDK: loads no ad, shows nothing, calls no listener. */
package unnamed;

public interface AdEventListener {
    void onAdLoaded();

    void onAdError();

    void onAdClosed();
}
