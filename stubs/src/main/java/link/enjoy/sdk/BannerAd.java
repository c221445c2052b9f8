/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import android.app.Activity;
import android.util.Log;

public class BannerAd extends Ad {
    private BannerAdListener listener;

    public BannerAd(Activity activity, String adId) {
        super(activity, adId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void close() {
        listener.onBannerClosed(adMark);
    }

    public void setGravity(int gravity) {
        Log.i("EnjoyAds", "setGravity " + gravity);
    }

    @Override
    void onLoaded(String adMark) {
        listener.onAdLoaded(adMark);
    }

    @Override
    void onShowed(String adMark) {
        listener.onBannerShowed(adMark);
    }

    @Override
    void onError(String adMark, AdError error) {
        listener.onError(adMark, error);
    }
}
