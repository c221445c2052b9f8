/*
 * Drives the SDK's Java side from a JUnit test under Robolectric the way a game would, and prints
 * what comes back instead of asserting it. It goes through four parts in turn: the ads bridge with
 * a reward round trip, device facts plus an in-app event read back from the captured log, the
 * advertiser's HTTP client against a local echo server, and a guest login through the account
 * screens. Robolectric's main looper runs posted work only when idled, so idle or awaitMain
 * follows each step that hands work to the main thread or to another thread.
 */
package link.enjoy.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;

import com.fendedex.model.AccountActivity;
import com.fendedex.model.AppUtils;
import com.fendedex.sdk.r.R;
import com.fendedex.server.AccountServer;
import com.galvelor.util.InAppEventManager;
import com.galvelor.util.SystemUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import link.enjoy.advertiser.EnjoyAdvertiser;
import link.enjoy.advertiser.net.HttpRequest;
import link.enjoy.advertiser.net.HttpRequestCallBack;
import link.enjoy.cocos2dx.enjoyads.Cocos2dxBannerAd;
import link.enjoy.cocos2dx.enjoyads.Cocos2dxEnjoyAds;
import link.enjoy.cocos2dx.enjoyads.Cocos2dxHelper;
import link.enjoy.cocos2dx.enjoyads.Cocos2dxInterstitialAd;
import link.enjoy.cocos2dx.enjoyads.Cocos2dxWallAd;
import link.enjoy.cocos2dx.enjoyads.GameNative;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, under Robolectric: a plain activity as the game's, the Java side driven as the
 * game's C++ code drives it, and what came back printed. Run it with README's second command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Runs every task already due on the main looper; without this, work posted from the calls
     * above would never run in the test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds returns at once.
        // After ten seconds the loop gives up silently and the caller goes on with whatever state
        // it has.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Sleeping lets background threads make progress, and idling then runs the callbacks
            // they posted to the main thread.
            idle();
        }
    }

    @Test
    public void run() throws Exception {
        // setup takes the activity through create, start and resume, so it stands in the state a
        // running game's activity would be in.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // The ads bridge, in the order the C++ side calls it.
        Cocos2dxHelper.init(game);
        Cocos2dxEnjoyAds.Initialize("example-app-key", false);
        // Lets any main-thread work that Initialize posted run before the user mark and lifecycle
        // calls that follow.
        idle();
        Cocos2dxEnjoyAds.setUserMark("player-1");
        Cocos2dxHelper.onStart();
        Cocos2dxHelper.onResume();
        Cocos2dxBannerAd.initEnjoyBannerAd("banner-1");
        Cocos2dxBannerAd.setAdMark("home");
        Cocos2dxInterstitialAd.initEnjoyInterstitialAd("interstitial-1");
        Cocos2dxInterstitialAd.setAdMark("level-end");
        Cocos2dxWallAd.initEnjoyWallAd("wall-1");
        Cocos2dxWallAd.setAdMark("shop");
        // Idled again so the results of the three ad inits are in place before isLoaded is read.
        idle();
        System.out.println("banner loaded: " + Cocos2dxBannerAd.isLoaded()
                + ", interstitial loaded: " + Cocos2dxInterstitialAd.isLoaded()
                + ", wall loaded: " + Cocos2dxWallAd.isLoaded());
        Cocos2dxBannerAd.setGravity(Gravity.BOTTOM);
        Cocos2dxBannerAd.show();
        Cocos2dxInterstitialAd.show();
        Cocos2dxWallAd.show();
        Cocos2dxBannerAd.close();

        // The ad server gives a reward; the game gets it when it comes back and finishes it.
        Cocos2dxEnjoyAds.enjoyAds.giveReward("coins", 100, "shop");
        Cocos2dxHelper.onPause();
        Cocos2dxHelper.onResume();
        // The code takes the last recorded native call as the reward that was just delivered.
        List<String> calls = GameNative.calls;
        String reward = calls.get(calls.size() - 1);
        // The reward id is cut from that entry as the text after its last space, with the final
        // character dropped.
        Cocos2dxEnjoyAds.finishReward(reward.substring(reward.lastIndexOf(' ') + 1, reward.length() - 1));
        System.out.println("native calls the game received:");
        for (String call : calls) {
            System.out.println("  " + call);
        }
        // Cleared so that the print below shows only what the second pause and resume produced
        // after finishReward.
        calls.clear();
        Cocos2dxHelper.onPause();
        Cocos2dxHelper.onResume();
        System.out.println("native calls after finishReward and onResume: " + calls);

        // Device facts and in-app events.
        SystemUtil.init(game);
        System.out.println("app version " + SystemUtil.getAppVersion() + ", package " + SystemUtil.getPackageName()
                + ", " + SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel()
                + ", Android " + SystemUtil.getSystemVersion() + ", language " + SystemUtil.getSystemLanguage());
        InAppEventManager.initEvent(game);
        InAppEventManager.trackEvent("level_start");
        idle();
        // ShadowLog keeps every log call. InAppEventSDK.track logs each event under this tag as
        // the package name followed by the event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InAppEventSDK")) {
            System.out.println("event tracked: " + item.msg);
        }

        // The advertiser's HTTP client, against a server of the example's own on this machine that
        // answers with the request it received.
        EnjoyAdvertiser.init(game);
        // Port 0 asks the system for a free port, and a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler echoes the URL-decoded form body back under data.request, with code "1000"
        // and message "ok".
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply;
            try {
                reply = new JSONObject().put("code", "1000").put("message", "ok")
                        .put("data", new JSONObject().put("request", URLDecoder.decode(body, "UTF-8")))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                // JSONObject.put and URLDecoder.decode throw checked exceptions that the handler
                // cannot declare, so they are rethrown unchecked.
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still needs to store its result.
        final String[] received = new String[1];
        // The real port is read back from the server because 0 was asked for.
        new HttpRequest().post("http://127.0.0.1:" + server.getAddress().getPort() + "/event",
                Map.of("event", "level_start"), new HttpRequestCallBack() {
                    @Override
                    protected void onResponse(JSONObject data) {
                        received[0] = "onResponse " + data;
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        received[0] = "onError " + errorCode + " " + errorMsg;
                    }
                });
        // Ends once either callback has filled received[0], or after ten seconds with it still
        // null.
        awaitMain(() -> received[0] != null);
        server.stop(0);
        System.out.println("HttpRequest callback: " + received[0]);

        // The account SDK: the game's start call, against the account server stand-in that knows
        // the same app id and key; then the game opens the account screens and the player logs in
        // as a guest.
        AccountServer accountServer = AccountServer.start("example-app", "example-app-key");
        AppUtils.init(game, "example-app", "example-app-key");
        // The guest login sends the device's ANDROID_ID through BaseDialog.deviceId, so it is set
        // before the guest button is clicked.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        final Bundle[] login = new Bundle[1];
        // login stores the callback in AppUtils and starts AccountActivity from the game's
        // activity.
        AppUtils.login((success, bundle) -> {
            System.out.println("login callback: success " + success + ", " + bundle);
            login[0] = bundle;
        });
        // Robolectric does not launch started activities by itself. The intent the game started is
        // taken from its shadow and built into the account activity, which shows LoginPage.
        Activity screens = Robolectric.buildActivity(AccountActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
        screens.findViewById(R.id.guest_btn).performClick();
        // Both LoginPage.onSuccess and onFailure pass a non-null bundle, so the wait ends on
        // either outcome.
        awaitMain(() -> login[0] != null);
        accountServer.stop();
        // True after a successful login, because LoginPage.onSuccess finishes the activity.
        System.out.println("account screens closed: " + screens.isFinishing());
    }
}
