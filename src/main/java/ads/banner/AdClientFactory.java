package ads.banner;

import android.content.Context;

/** Makes the clients that create remote ad managers; none is installed here. */
public class AdClientFactory {
    public Object createAdManager(Context context, AdSizeParcel adSize, String adUnitId) {
        return null;
    }
}
