/*
 * Stores a client factory, context, ad size and unit id, and asks the factory for a banner ad
 * manager when create runs.
 */
package ads.banner;

import android.content.Context;

import com.google.android.gms.internal.ads.xt;

/** Creates the remote manager of a banner ad through the client factory. */
public class BannerAdManagerLoader {
    public final AdClientFactory factory;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public BannerAdManagerLoader(AdClientFactory factory, Context context, AdSizeParcel adSize, String adUnitId, xt requestBuilder) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    /**
     * The context parameter shadows the field, so the factory receives the caller's context;
     * remoteOnly does not change the call.
     */
    public Object create(Context context, boolean remoteOnly) {
        return factory.createAdManager(context, adSize, adUnitId);
    }
}
