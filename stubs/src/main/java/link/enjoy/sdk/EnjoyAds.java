/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the rewards that the ad server gave and the game has not finished, and hands them to the
 * reward listener on each onResume. Every call is written to the log under the tag "EnjoyAds".
 */
public class EnjoyAds {
    private static final String TAG = "EnjoyAds";
    private static boolean debug;

    private final List<RewardLog.RewardLogBean> unfinished = new ArrayList<>();
    private RewardListener rewardListener;
    private String userMark;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
        Log.i(TAG, "setDebug " + isDebug);
    }

    public static EnjoyAds initialize(Activity activity, String appKey) {
        Log.i(TAG, "initialize " + appKey + " debug " + debug);
        return new EnjoyAds();
    }

    public void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public void setUserMark(String userMark) {
        this.userMark = userMark;
        Log.i(TAG, "setUserMark " + userMark);
    }

    /**
     * Stands for the ad server: gives this user a reward, which waits until the game finishes it.
     */
    public void giveReward(String rewardId, int rewardNum, String adMark) {
        RewardLog.RewardLogBean bean = new RewardLog.RewardLogBean();
        bean.rewardId = rewardId;
        bean.rewardNum = rewardNum;
        bean.adMark = adMark;
        bean.setTransactionId(UUID.randomUUID().toString());
        unfinished.add(bean);
        Log.i(TAG, "reward " + bean.getTransactionId() + " for " + userMark);
    }

    public void finishReward(RewardLog.RewardLogBean finished) {
        Log.i(TAG, "finishReward " + finished.getTransactionId());
        for (Iterator<RewardLog.RewardLogBean> it = unfinished.iterator(); it.hasNext(); ) {
            if (it.next().getTransactionId().equals(finished.getTransactionId())) {
                it.remove();
            }
        }
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
        if (rewardListener != null && !unfinished.isEmpty()) {
            rewardListener.onRewarded(new RewardLog(new ArrayList<>(unfinished)));
        }
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
