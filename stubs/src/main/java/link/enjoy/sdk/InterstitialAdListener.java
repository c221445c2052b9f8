/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

public interface InterstitialAdListener {
    void onInterstitialShowed(String adMark);

    void onInterstitialClosed(String adMark);

    void onAdClicked(String adMark);

    void onAdLoaded(String adMark);

    void onError(String adMark, AdError error);
}
