package link.enjoy.advertiser;

import android.content.Context;

/**
 * Holds the context that the advertiser package reads, such as DeviceUtil.getGoogleAdsId. The game
 * calls init once, before any request.
 */
public class EnjoyAdvertiser {
    public static Context context;

    public static void init(Context context) {
        EnjoyAdvertiser.context = context.getApplicationContext();
    }
}
