/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the three kinds of ad share: each loads on the main looper once it is made; show of a
 * loaded ad reports it shown, of one not loaded reports an error.
 */
abstract class Ad {
    static final int ERROR_NOT_LOADED = 1001;

    protected String adMark;
    private boolean loaded;

    Ad(Activity activity, String adId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                onLoaded(adMark);
            }
        });
    }

    public void setAdMark(String adMark) {
        this.adMark = adMark;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            onShowed(adMark);
        } else {
            onError(adMark, new AdError("ad not loaded", ERROR_NOT_LOADED));
        }
    }

    abstract void onLoaded(String adMark);

    abstract void onShowed(String adMark);

    abstract void onError(String adMark, AdError error);
}
