/*
 * Keeps one process-wide manager that forwards named events to an InAppEventSDK on the UI thread.
 * initEvent must succeed before trackEvent does anything: it builds the singleton, calls init to
 * start the SDK with the activity and store that activity, and drops the instance if the SDK
 * refuses. trackEvent then wraps each event in an InAppEventRunnable posted through the stored
 * activity's runOnUiThread, so the SDK call happens later and its result is never reported back.
 */
package com.galvelor.util;

import android.app.Activity;
import android.util.Log;

public class InAppEventManager {
    protected static String TAG_IN_APP_MANAGER = "InAppEventManager";

    /**
     * Stays null until initEvent succeeds, and while it is null trackEvent returns false.
     */
    protected static InAppEventManager m_inappEvent = null;

    protected InAppEventSDK m_eventSDK = new InAppEventSDK();
    protected Activity m_appContext = null;

    public InAppEventManager() {
    }

    public static boolean initEvent(Activity appContext) {
        if (m_inappEvent == null) {
            m_inappEvent = new InAppEventManager();
            if (m_inappEvent.init(appContext)) {
                return true;
            }
            // Clearing the failed instance lets a later initEvent retry rather than report success
            // for an SDK that did not start.
            m_inappEvent = null;
            return false;
        }
        return true;
    }

    public static boolean trackEvent(String event) {
        if (m_inappEvent == null) {
            return false;
        }
        return m_inappEvent.track(event);
    }

    protected boolean init( Activity appContext ) {
        Log.i( TAG_IN_APP_MANAGER, "init()" );

        if (m_eventSDK != null && !m_eventSDK.init(appContext)) {
            Log.e(TAG_IN_APP_MANAGER, "m_eventSDK.init() - return false.");
            return false;
        }
        // Stored only after the SDK has started, and track depends on it being set.
        m_appContext = appContext;
        return true;
    } // init()

    protected boolean track( String event ) {
        if ( m_eventSDK == null ) {
            return false;
        }

        InAppEventRunnable eventRun = new InAppEventRunnable( event, m_eventSDK );
        m_appContext.runOnUiThread( eventRun );
        // True means the event was queued for the UI thread, not that the SDK accepted it.
        return true;
    } // track()

    public class InAppEventRunnable implements Runnable {
        protected String event = null;
        protected InAppEventSDK sdk = null;

        InAppEventRunnable( String event, InAppEventSDK sdk ) {
            this.event = event;
            this.sdk = sdk;
        }

        @Override
        public void run() {
            sdk.track( event );
        }
    } // InAppEventRunnable class
} // InAppEventManager class
