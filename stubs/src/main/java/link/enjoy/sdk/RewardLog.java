/*
 * Stand-in for the EnjoyAds ad SDK (an ad service that this machine cannot reach), with only the
 * members that the game's bridge calls. See README.
 */
package link.enjoy.sdk;

import java.util.List;

public class RewardLog {
    private final List<RewardLogBean> rewardLogList;

    RewardLog(List<RewardLogBean> rewardLogList) {
        this.rewardLogList = rewardLogList;
    }

    public List<RewardLogBean> getRewardLogList() {
        return rewardLogList;
    }

    public static class RewardLogBean {
        String rewardId;
        int rewardNum;
        String adMark;
        private String transactionId;

        public String getRewardId() {
            return rewardId;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getAdMark() {
            return adMark;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
