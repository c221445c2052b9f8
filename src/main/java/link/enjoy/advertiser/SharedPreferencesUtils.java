/*
 * Stores a string under a key in the private "enjoy_advertiser" preferences file, written in the
 * background by apply.
 */
package link.enjoy.advertiser;

import android.content.Context;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "enjoy_advertiser";

    public static void setParam(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
