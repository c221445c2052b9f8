/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import android.app.Activity;

public class InterstitialAd extends Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoaded(String adMark) {
        listener.onAdLoaded(adMark);
    }

    @Override
    void onShowed(String adMark) {
        listener.onInterstitialShowed(adMark);
    }

    @Override
    void onError(String adMark, AdError error) {
        listener.onError(adMark, error);
    }
}
