/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

public interface WallAdListener {
    void onWallShowed(String adMark);

    void onWallClosed(String adMark);

    void onAdClicked(String adMark);

    void onAdLoaded(String adMark);

    void onError(String adMark, AdError error);
}
