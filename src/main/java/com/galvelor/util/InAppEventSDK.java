package com.galvelor.util;

import android.app.Activity;
import android.util.Log;

/**
 * In-app event tracking behind InAppEventManager. No analytics service is named, so each event is
 * written to the Android log, with the package of the activity given at init.
 */
public class InAppEventSDK {
    protected static String TAG_IN_APP_SDK = "InAppEventSDK";

    protected Activity m_activity = null;

    /**
     * Ready once it holds an activity.
     */
    public boolean init(Activity activity) {
        m_activity = activity;
        return m_activity != null;
    }

    public void track(String event) {
        Log.i(TAG_IN_APP_SDK, m_activity.getPackageName() + " " + event);
    }
}
