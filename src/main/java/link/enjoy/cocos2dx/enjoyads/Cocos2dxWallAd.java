/*
 * Bridges native game code to the SDK's wall ad: static entry points drive one shared WallAd, and
 * the SDK's events are passed back to native code. initEnjoyWallAd must run first. It creates the
 * singleton listener, takes the activity from Cocos2dxHelper.sActivity, builds wallAd and
 * registers the listener. setAdMark, isLoaded and show then act on that shared wallAd. Each SDK
 * callback writes a log line only when Cocos2dxEnjoyAds.IsDebug is set, then forwards its
 * arguments to the matching native method.
 */
package link.enjoy.cocos2dx.enjoyads;

import android.app.Activity;
import android.util.Log;

import link.enjoy.sdk.AdError;
import link.enjoy.sdk.WallAd;
import link.enjoy.sdk.WallAdListener;

public class Cocos2dxWallAd implements WallAdListener {
    private static Activity activity;
    public static WallAd wallAd;

    public static Cocos2dxWallAd instance;

    /**
     * Calling this again replaces instance and wallAd, so later calls reach only the newest ad.
     * Until it has run, wallAd and activity are null and the other static methods throw
     * NullPointerException.
     */
    public static void initEnjoyWallAd(String wallId) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 initEnjoyWallAd " + wallId);
        }
        instance = new Cocos2dxWallAd();
        activity = Cocos2dxHelper.sActivity;
        wallAd = new WallAd(activity, wallId);
        wallAd.setWallAdListener(instance);
    }

    public static void setAdMark(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 setAdMark " + adMark);
        }
        wallAd.setAdMark(adMark);
    }

    public static boolean isLoaded() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 isLoaded");
        }
        return wallAd.isLoaded();
    }

    /**
     * This returns before the ad is shown, because wallAd.show() is queued on the activity's UI
     * thread. So in debug logs "show4" can come before "show2".
     */
    public static void show() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 show1");
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("Cocos2dxWallAd", "enjoyTest123 show2");
                }
                wallAd.show();
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("Cocos2dxWallAd", "enjoyTest123 show3");
                }
            }
        });
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 show4");
        }
    }

    @Override
    public void onWallShowed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 onWallShowed " + adMark);
        }
        WallShowed(adMark);
    }

    @Override
    public void onWallClosed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 onWallClosed " + adMark);
        }
        WallClosed(adMark);
    }

    @Override
    public void onAdClicked(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 onAdClicked " + adMark);
        }
        WallClicked(adMark);
    }

    @Override
    public void onAdLoaded(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 onAdLoaded " + adMark);
        }
        WallLoaded(adMark);
    }

    /**
     * The error is dereferenced on both paths, so a null error throws. Message and code are passed
     * to native code as separate values.
     */
    @Override
    public void onError(String adMark, AdError error) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxWallAd", "enjoyTest123 onError " + adMark + error.getMessage() + error.getErrorCode());
        }
        WallError(adMark, error.getMessage(), error.getErrorCode());
    }

    /**
     * These have no Java body; calls resolve to native functions at run time.
     */
    public static native void WallShowed(String adMark);

    public static native void WallClosed(String adMark);

    public static native void WallClicked(String adMark);

    public static native void WallLoaded(String adMark);

    public static native void WallError(String adMark, String error, int errorCode);
}
