package link.enjoy.advertiser;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Network traffic: urls, parameters and replies, which may be null.
     */
    public static void net(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
