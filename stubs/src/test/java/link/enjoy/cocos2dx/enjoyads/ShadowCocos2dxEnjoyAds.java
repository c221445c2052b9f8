/*
 * Stand-in for the game's C++ side, which receives the bridge's native calls: a Robolectric shadow,
 * registered for every run in robolectric.properties, that records each call in GameNative.
 */
package link.enjoy.cocos2dx.enjoyads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxEnjoyAds.class)
public class ShadowCocos2dxEnjoyAds {
    @Implementation
    protected static void getEnjoyReward(String rewardId, int rewardNum, String adMark, String logId) {
        GameNative.record("getEnjoyReward", rewardId, rewardNum, adMark, logId);
    }
}
