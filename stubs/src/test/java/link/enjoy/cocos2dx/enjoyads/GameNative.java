/*
 * Stand-in for the game's C++ side: the native calls that the shadows of the bridge classes
 * received, in order, each as its name and arguments, e.g. "BannerError[mark, ad not loaded, 1001]".
 */
package link.enjoy.cocos2dx.enjoyads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameNative {
    public static final List<String> calls = new ArrayList<>();

    static void record(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }
}
