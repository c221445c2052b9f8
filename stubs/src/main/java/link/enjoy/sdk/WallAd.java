/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import android.app.Activity;

public class WallAd extends Ad {
    private WallAdListener listener;

    public WallAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void setWallAdListener(WallAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoaded(String adMark) {
        listener.onAdLoaded(adMark);
    }

    @Override
    void onShowed(String adMark) {
        listener.onWallShowed(adMark);
    }

    @Override
    void onError(String adMark, AdError error) {
        listener.onError(adMark, error);
    }
}
