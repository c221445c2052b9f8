/*
 * Exposes one banner ad to native game code through static methods and forwards the SDK's banner
 * events back as native calls. initEnjoyBannerAd builds the shared BannerAd with the activity
 * stored by Cocos2dxHelper.init and registers a single instance as listener. Every other static
 * method dereferences bannerAd, so initEnjoyBannerAd must run first. Only show is moved to the UI
 * thread; the rest run on the calling thread. Logging is gated by Cocos2dxEnjoyAds.IsDebug.
 */
package link.enjoy.cocos2dx.enjoyads;

import android.app.Activity;
import android.util.Log;

import link.enjoy.sdk.AdError;
import link.enjoy.sdk.BannerAd;
import link.enjoy.sdk.BannerAdListener;

public class Cocos2dxBannerAd implements BannerAdListener {
    public static BannerAd bannerAd;
    public static Cocos2dxBannerAd instance;
    private static Activity activity;

    public static void initEnjoyBannerAd(final String adId) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 initEnjoyBannerAd " + adId);
        }
        // Calling again replaces the instance, the activity and the BannerAd held in these static
        // fields.
        instance = new Cocos2dxBannerAd();
        // Copied once here, so Cocos2dxHelper.init must run before this; a null activity is passed
        // to BannerAd as it is.
        activity = Cocos2dxHelper.sActivity;
        bannerAd = new BannerAd(activity, adId);
        bannerAd.setBannerAdListener(instance);
    }

    public static void setAdMark( final String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 setAdMark " + adMark);
        }
        bannerAd.setAdMark(adMark);
    }

    public static boolean isLoaded() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 isLoaded");
        }
        return bannerAd.isLoaded();
    }

    public static void show() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 show1");
        }
        // Called on the UI thread, the block runs at once and show2 and show3 log before show4;
        // from the game thread it is queued and show4 usually logs first.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("cocos2dxBannerAd", "enjoyTest123 show2");
                }
                bannerAd.show();
                if (Cocos2dxEnjoyAds.IsDebug) {
                    Log.i("cocos2dxBannerAd", "enjoyTest123 show3");
                }
            }
        });
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 show4");
        }
    }

    public static void close() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 close");
        }
        bannerAd.close();
    }

    public static void setGravity( int gravity) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 setGravity " + gravity);
        }
        // The gravity value is passed through to bannerAd without any check.
        bannerAd.setGravity(gravity);
    }

    /**
     * Implemented in native code; each listener method below calls its counterpart on the thread
     * the SDK invokes it on.
     */
    public static native void BannerShowed( String adMark);

    public static native void BannerClosed( String adMark);

    public static native void BannerError( String adMark,  String msg, int code);

    public static native void BannerClicked( String adMark);

    public static native void BannerLoaded( String adMark);

    @Override
    public void onBannerShowed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 onBannerShowed " + adMark);
        }
        BannerShowed(adMark);
    }

    @Override
    public void onBannerClosed(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 onBannerClosed " + adMark);
        }
        BannerClosed(adMark);
    }

    @Override
    public void onAdClicked(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 onAdClicked " + adMark);
        }
        BannerClicked(adMark);
    }

    @Override
    public void onAdLoaded(String adMark) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 onAdLoaded " + adMark);
        }
        BannerLoaded(adMark);
    }

    @Override
    public void onError(String adMark, AdError error) {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("cocos2dxBannerAd", "enjoyTest123 onError " + adMark +error.getMessage()+ error.getErrorCode());
        }
        // Splits AdError into its message and int code, since the native side takes only plain
        // values.
        BannerError(adMark, error.getMessage(), error.getErrorCode());
    }
}
