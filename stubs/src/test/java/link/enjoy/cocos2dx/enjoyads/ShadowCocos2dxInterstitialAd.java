/*
 * Stand-in for the game's C++ side, which receives the bridge's native calls: a Robolectric shadow,
 * registered for every run in robolectric.properties, that records each call in GameNative.
 */
package link.enjoy.cocos2dx.enjoyads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxInterstitialAd.class)
public class ShadowCocos2dxInterstitialAd {
    @Implementation
    protected static void InterstitialShowed(String adMark) {
        GameNative.record("InterstitialShowed", adMark);
    }

    @Implementation
    protected static void InterstitialClosed(String adMark) {
        GameNative.record("InterstitialClosed", adMark);
    }

    @Implementation
    protected static void InterstitialError(String adMark, String msg, int code) {
        GameNative.record("InterstitialError", adMark, msg, code);
    }

    @Implementation
    protected static void InterstitialClicked(String adMark) {
        GameNative.record("InterstitialClicked", adMark);
    }

    @Implementation
    protected static void InterstitialLoaded(String adMark) {
        GameNative.record("InterstitialLoaded", adMark);
    }
}
