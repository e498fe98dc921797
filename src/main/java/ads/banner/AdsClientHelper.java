package ads.banner;

import android.content.Context;
import android.util.Log;

/** Helps the ad creator tasks: reports fallbacks and holds the local ad manager creator. */
public class AdsClientHelper {
    public AdManagerCreator adManagerCreator;

    /** Makes an ad manager in this process. */
    public interface AdManagerCreator {
        Object createAdManager(Context context, AdSize adSize, String adUnitId, Object params, int version);
    }

    public static void reportFallback(Context context, String format) {
        Log.i("Ads", "Using the fallback for " + format);
    }

    public static AdManagerCreator getAdManagerCreator(AdsClientHelper helper) {
        return helper.adManagerCreator;
    }
}
