package com.galvelor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void systemUtilGivesTheAppAndDeviceFactsAfterInit() {
        Locale.setDefault(Locale.FRANCE);
        SystemUtil.init(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("1.3.170113", SystemUtil.getAppVersion());
        assertEquals("com.fendedex.sdk", SystemUtil.getPackageName());
        assertEquals("fr", SystemUtil.getSystemLanguage());
        SystemUtil.logSystemInfo();
        assertEquals("Device:" + Build.BRAND, ShadowLog.getLogsForTag("Android System Info").get(0).msg);
        assertEquals("Model:" + SystemUtil.getSystemModel(), ShadowLog.getLogsForTag("Android System Info").get(1).msg);
        assertEquals("Version:" + Build.VERSION.RELEASE, ShadowLog.getLogsForTag("Android System Info").get(3).msg);
    }

    @Test
    public void trackEventQueuesOnTheUiThreadOnlyAfterInit() throws Exception {
        InAppEventManager.m_inappEvent = null;
        assertFalse(InAppEventManager.trackEvent("level_start"));
        assertFalse(InAppEventManager.initEvent(null));
        assertFalse(InAppEventManager.trackEvent("level_start"));
        assertTrue(InAppEventManager.initEvent(Robolectric.buildActivity(Activity.class).setup().get()));

        AtomicBoolean queued = new AtomicBoolean();
        Thread gameThread = new Thread(() -> queued.set(InAppEventManager.trackEvent("level_up")));
        gameThread.start();
        gameThread.join();
        assertTrue(queued.get());
        assertTrue(ShadowLog.getLogsForTag("InAppEventSDK").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.fendedex.sdk level_up", ShadowLog.getLogsForTag("InAppEventSDK").get(0).msg);
    }
}
