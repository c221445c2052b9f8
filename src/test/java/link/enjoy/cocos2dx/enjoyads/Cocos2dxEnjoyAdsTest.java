package link.enjoy.cocos2dx.enjoyads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxEnjoyAdsTest {

    @Before
    public void setUp() {
        GameNative.calls.clear();
        Cocos2dxEnjoyAds.enjoyAds = null;
        Cocos2dxHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> sdkLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EnjoyAds")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initializeSetsUpTheSdkOnTheMainLooper() {
        Cocos2dxEnjoyAds.Initialize("app-key", false);
        Cocos2dxEnjoyAds.setUserMark("player-1");
        assertNull(Cocos2dxEnjoyAds.enjoyAds);
        idle();
        assertNotNull(Cocos2dxEnjoyAds.enjoyAds);
        Cocos2dxEnjoyAds.setDebug(true);
        assertTrue(Cocos2dxEnjoyAds.IsDebug);
        assertEquals(asList("setDebug false", "initialize app-key debug false",
                "setUserMark player-1", "setDebug true"), sdkLog());
    }

    @Test
    public void rewardsReachTheGameUntilFinished() {
        Cocos2dxEnjoyAds.Initialize("app-key", true);
        idle();
        Cocos2dxEnjoyAds.enjoyAds.giveReward("coins", 50, "level-3");
        Cocos2dxEnjoyAds.enjoyAds.giveReward("gems", 2, "shop");
        Cocos2dxHelper.onResume();
        assertEquals(2, GameNative.calls.size());
        String coins = GameNative.calls.get(0);
        assertTrue(coins, coins.startsWith("getEnjoyReward[coins, 50, level-3, "));

        Cocos2dxEnjoyAds.finishReward(coins.substring(coins.lastIndexOf(' ') + 1, coins.length() - 1));
        GameNative.calls.clear();
        Cocos2dxHelper.onResume();
        assertEquals(1, GameNative.calls.size());
        assertTrue(GameNative.calls.get(0).startsWith("getEnjoyReward[gems, 2, shop, "));
    }

    private static void allLifecycleHooks() {
        Cocos2dxHelper.onRestart();
        Cocos2dxHelper.onStart();
        Cocos2dxHelper.onResume();
        Cocos2dxHelper.onPause();
        Cocos2dxHelper.onStop();
        Cocos2dxHelper.onDestroy();
    }

    @Test
    public void lifecycleReachesTheSdkOnlyOnceInitialised() {
        allLifecycleHooks();
        assertTrue(sdkLog().isEmpty());
        Cocos2dxEnjoyAds.Initialize("app-key", true);
        allLifecycleHooks();
        assertEquals(asList("setDebug true"), sdkLog());
        idle();
        allLifecycleHooks();
        assertEquals(asList("onRestart", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
                sdkLog().subList(2, 8));
    }

    @Test
    public void bannerEventsReachTheGame() throws Exception {
        Cocos2dxBannerAd.initEnjoyBannerAd("banner-1");
        Cocos2dxBannerAd.setAdMark("home");
        assertFalse(Cocos2dxBannerAd.isLoaded());
        Cocos2dxBannerAd.show();
        idle();
        assertTrue(Cocos2dxBannerAd.isLoaded());
        Thread gameThread = new Thread(Cocos2dxBannerAd::show);
        gameThread.start();
        gameThread.join();
        assertEquals(2, GameNative.calls.size());
        idle();
        Cocos2dxBannerAd.setGravity(80);
        Cocos2dxBannerAd.close();
        Cocos2dxBannerAd.instance.onAdClicked("home");
        assertEquals(asList("BannerError[home, ad not loaded, 1001]", "BannerLoaded[home]",
                "BannerShowed[home]", "BannerClosed[home]", "BannerClicked[home]"), GameNative.calls);
    }

    @Test
    public void interstitialEventsReachTheGame() {
        Cocos2dxInterstitialAd.initEnjoyInterstitialAd("inter-1");
        Cocos2dxInterstitialAd.setAdMark("level-end");
        Cocos2dxInterstitialAd.show();
        idle();
        assertTrue(Cocos2dxInterstitialAd.isLoaded());
        Cocos2dxInterstitialAd.show();
        Cocos2dxInterstitialAd.instance.onAdClicked("level-end");
        Cocos2dxInterstitialAd.instance.onInterstitialClosed("level-end");
        assertEquals(asList("InterstitialError[level-end, ad not loaded, 1001]",
                "InterstitialLoaded[level-end]", "InterstitialShowed[level-end]",
                "InterstitialClicked[level-end]", "InterstitialClosed[level-end]"), GameNative.calls);
    }

    @Test
    public void wallEventsReachTheGame() {
        Cocos2dxWallAd.initEnjoyWallAd("wall-1");
        Cocos2dxWallAd.setAdMark("menu");
        Cocos2dxWallAd.show();
        idle();
        assertTrue(Cocos2dxWallAd.isLoaded());
        Cocos2dxWallAd.show();
        Cocos2dxWallAd.instance.onAdClicked("menu");
        Cocos2dxWallAd.instance.onWallClosed("menu");
        assertEquals(asList("WallError[menu, ad not loaded, 1001]", "WallLoaded[menu]",
                "WallShowed[menu]", "WallClicked[menu]", "WallClosed[menu]"), GameNative.calls);
    }
}
