/*
 * Wraps one interstitial ad for native game code: static calls drive the shared InterstitialAd,
 * and the single listener instance relays each SDK event to a matching native method.
 * initEnjoyInterstitialAd must run after Cocos2dxHelper.init and before any other static method,
 * since those dereference interstitialAd. show is the one call switched to the UI thread.
 */
package link.enjoy.cocos2dx.enjoyads;

import android.app.Activity;
import android.util.Log;

import link.enjoy.sdk.AdError;
import link.enjoy.sdk.InterstitialAd;
import link.enjoy.sdk.InterstitialAdListener;

public class Cocos2dxInterstitialAd implements InterstitialAdListener {
    public static InterstitialAd interstitialAd;
    public static Cocos2dxInterstitialAd instance;
    /**
     * Captured from Cocos2dxHelper.sActivity at init and used only to reach the UI thread in show.
     */
    private static Activity activity;

    public static void initEnjoyInterstitialAd( final String adId) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 initEnjoyInterstitialAd " + adId);
        }
        // Repeated calls replace the instance and the ad held in these static fields.
        instance = new Cocos2dxInterstitialAd();
        activity = Cocos2dxHelper.sActivity;
        interstitialAd = new InterstitialAd(activity, adId);
        interstitialAd.setInterstitialAdListener(instance);
    }

    public static void setAdMark( final String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 setAdMark " + adMark);
        }
        // Like isLoaded, this goes straight to the SDK on the calling thread.
        interstitialAd.setAdMark(adMark);
    }

    public static boolean isLoaded() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 isLoaded");
        }
        return interstitialAd.isLoaded();
    }

    public static void show() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 show1");
        }
        // Queued when called from another thread and run at once on the UI thread; isLoaded is not
        // checked here, so show4 can log before show2.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("Cocos2dxInterstitialAd", "enjoyTest123 show2");
                }
                interstitialAd.show();
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("Cocos2dxInterstitialAd", "enjoyTest123 show3");
                }
            }
        });
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 show4");
        }
    }

    /**
     * Declared native; each listener method below calls its counterpart with the adMark the SDK
     * supplies.
     */
    public static native void InterstitialShowed( String adMark);

    public static native void InterstitialClosed( String adMark);

    public static native void InterstitialError( String adMark,  String msg, int code);

    public static native void InterstitialClicked( String adMark);

    public static native void InterstitialLoaded( String adMark);

    @Override
    public void onInterstitialShowed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 onInterstitialShowed " + adMark);
        }
        InterstitialShowed(adMark);
    }

    @Override
    public void onInterstitialClosed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 onInterstitialClosed " + adMark);
        }
        InterstitialClosed(adMark);
    }

    @Override
    public void onAdClicked(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 onAdClicked " + adMark);
        }
        InterstitialClicked(adMark);
    }

    @Override
    public void onAdLoaded(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 onAdLoaded " + adMark);
        }
        InterstitialLoaded(adMark);
    }

    @Override
    public void onError(String adMark, AdError error) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxInterstitialAd", "enjoyTest123 onError " + adMark +error.getMessage()+ error.getErrorCode());
        }
        // The AdError is split into its message and integer code before it crosses to native code.
        InterstitialError(adMark, error.getMessage(), error.getErrorCode());
    }
}
