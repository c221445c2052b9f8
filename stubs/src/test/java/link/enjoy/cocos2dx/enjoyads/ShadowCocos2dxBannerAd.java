/*
 * Stand-in for the game's C++ side, which receives the bridge's native calls: a Robolectric shadow,
 * registered for every run in robolectric.properties, that records each call in GameNative.
 */
package link.enjoy.cocos2dx.enjoyads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxBannerAd.class)
public class ShadowCocos2dxBannerAd {
    @Implementation
    protected static void BannerShowed(String adMark) {
        GameNative.record("BannerShowed", adMark);
    }

    @Implementation
    protected static void BannerClosed(String adMark) {
        GameNative.record("BannerClosed", adMark);
    }

    @Implementation
    protected static void BannerError(String adMark, String msg, int code) {
        GameNative.record("BannerError", adMark, msg, code);
    }

    @Implementation
    protected static void BannerClicked(String adMark) {
        GameNative.record("BannerClicked", adMark);
    }

    @Implementation
    protected static void BannerLoaded(String adMark) {
        GameNative.record("BannerLoaded", adMark);
    }
}
