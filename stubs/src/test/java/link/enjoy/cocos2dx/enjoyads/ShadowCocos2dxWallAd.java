/*
 * Stand-in for the game's C++ side, which receives the bridge's native calls: a Robolectric shadow,
 * registered for every run in robolectric.properties, that records each call in GameNative.
 */
package link.enjoy.cocos2dx.enjoyads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxWallAd.class)
public class ShadowCocos2dxWallAd {
    @Implementation
    protected static void WallShowed(String adMark) {
        GameNative.record("WallShowed", adMark);
    }

    @Implementation
    protected static void WallClosed(String adMark) {
        GameNative.record("WallClosed", adMark);
    }

    @Implementation
    protected static void WallError(String adMark, String msg, int code) {
        GameNative.record("WallError", adMark, msg, code);
    }

    @Implementation
    protected static void WallClicked(String adMark) {
        GameNative.record("WallClicked", adMark);
    }

    @Implementation
    protected static void WallLoaded(String adMark) {
        GameNative.record("WallLoaded", adMark);
    }
}
