/*
 * Starts the ad SDK and relays rewards between it and native game code. Initialize records the
 * debug flag and activity and posts SDK setup to the main looper. The resulting enjoyAds field is
 * also used by Cocos2dxHelper's lifecycle calls. onRewarded passes each granted reward out through
 * getEnjoyReward, and finishReward hands a transaction id back to the SDK.
 */
package link.enjoy.cocos2dx.enjoyads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import link.enjoy.sdk.EnjoyAds;
import link.enjoy.sdk.RewardListener;
import link.enjoy.sdk.RewardLog;

public class Cocos2dxEnjoyAds implements RewardListener {
    /**
     * Starts true, so every wrapper logs until Initialize or setDebug changes it.
     */
    public static boolean IsDebug = true;
    public static EnjoyAds enjoyAds;
    public static Cocos2dxEnjoyAds instance;
    private static Activity activity;

    /**
     * SDK setup is posted to the main looper, so this can be called from the game thread. enjoyAds
     * is set only once that runnable runs, so setUserMark is posted after it, and finishReward
     * depends on it having run.
     */
    public static void Initialize(final String appKey, boolean isDebug) {
        IsDebug = isDebug;
        if (IsDebug) {
            Log.i("Cocos2dxEnjoyAds", "enjoyTest123 Initialize " + appKey);
        }
        instance = new Cocos2dxEnjoyAds();
        activity = Cocos2dxHelper.sActivity;
        EnjoyAds.setDebug(IsDebug);
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                enjoyAds=EnjoyAds.initialize(activity, appKey);
                enjoyAds.setRewardListener(instance);
            }
        });
    }

    /**
     * Keeps this class's flag, which every wrapper reads, and the SDK's own debug setting in step.
     */
    public static void setDebug( boolean isDebug) {
        IsDebug = isDebug;
        if (IsDebug) {
            Log.i("Cocos2dxEnjoyAds", "enjoyTest123 setDebug " + isDebug);
        }
        EnjoyAds.setDebug(IsDebug);
    }

    public static void setUserMark(final String userid) {
        if (IsDebug) {
            Log.i("Cocos2dxEnjoyAds", "enjoyTest123 setUserMark " + userid);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                enjoyAds.setUserMark(userid);
            }
        });
    }

    public static void finishReward( String logId) {
        if (IsDebug) {
            Log.i("Cocos2dxEnjoyAds", "enjoyTest123 finishReward " + logId);
        }
        // Runs on the calling thread, unlike setUserMark; only the transaction id is set, the same
        // value getEnjoyReward passed out as logId.
        RewardLog.RewardLogBean tempRewardLogBean = new RewardLog.RewardLogBean();
        tempRewardLogBean.setTransactionId(logId);
        enjoyAds.finishReward(tempRewardLogBean);
    }

    public static native void getEnjoyReward( String rewardId, int rewardNum,  String adMark, String logId);

    @Override
    public void onRewarded(RewardLog rewardLog) {
        List<RewardLog.RewardLogBean> list = rewardLog.getRewardLogList();
        for (int i = 0; i < list.size(); i++) {
            RewardLog.RewardLogBean temp = list.get(i);
            // Joined only for the debug log: reward coin, count 5, mark m and transaction t1 give
            // coin,5,m,t1.
            StringBuilder sb = new StringBuilder();
            sb.append(temp.getRewardId()).append(",");
            sb.append(temp.getRewardNum()).append(",");
            sb.append(temp.getAdMark()).append(",");
            sb.append(temp.getTransactionId());
            if (IsDebug) {
                Log.i("Cocos2dxEnjoyAds", "enjoyTest123 onRewarded " + sb.toString());
            }
            // Called once per bean, in list order; an empty list triggers no native call.
            getEnjoyReward(temp.getRewardId(), temp.getRewardNum(), temp.getAdMark(), temp.getTransactionId());
        }
    }
}
