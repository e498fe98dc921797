/*
 * Keeps a factory, size and ad unit id, and builds an ad manager on demand by handing them to the
 * factory.
 */
package ads.banner;

import android.content.Context;

/** Creates the remote manager of a search ad through the client factory. */
public class SearchAdManagerLoader {
    public final AdClientFactory factory;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public SearchAdManagerLoader(AdClientFactory factory, Context context, AdSizeParcel adSize, String adUnitId) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remoteOnly) {
        // The context passed here reaches the factory, not the one stored at construction.
        return factory.createAdManager(context, adSize, adUnitId);
    }
}
