/*
 * Holds the game activity for the ad wrappers and forwards activity lifecycle events to the SDK.
 * init must come before Cocos2dxEnjoyAds.Initialize and the ad init methods, because they copy
 * sActivity when they run. Each lifecycle method checks enjoyAds first, so events that arrive
 * before Initialize's posted setup has run are dropped.
 */
package link.enjoy.cocos2dx.enjoyads;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    /**
     * Read only at wrapper init time; wrappers keep the value they copied, so a later init call
     * does not reach ads already created.
     */
    public static Activity sActivity = null;


    /**
     Stores the activity used by the ad wrappers.

     @param activity

     */

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void onRestart() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onRestart");
        }
        // Null until the runnable posted by Initialize has run on the main looper.
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onRestart();
        }
    }

    public static void onStart() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onStart");
        }
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onStart();
        }
    }

    public static void onResume() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onResume");
        }
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onResume();
        }
    }

    public static void onPause() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onPause");
        }
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onPause();
        }
    }

    public static void onStop() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onStop");
        }
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onStop();
        }
    }

    public static void onDestroy() {
        if (Cocos2dxEnjoyAds.IsDebug) {
            Log.i("Cocos2dxHelper", "enjoyTest123 onDestroy");
        }
        if (Cocos2dxEnjoyAds.enjoyAds != null) {
            Cocos2dxEnjoyAds.enjoyAds.onDestroy();
        }
    }
}
