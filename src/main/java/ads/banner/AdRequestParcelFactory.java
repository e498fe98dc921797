/*
 * Shared singleton that wraps an ad request and its context into an AdRequestParcel.
 */
package ads.banner;

import android.content.Context;

/** Makes the parcels of ad requests. */
public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    public AdRequestParcel create(Context context, AdRequestInfo request) {
        return new AdRequestParcel(context, request);
    }
}
