/*
 * Answers a response callback by asking the stored AdLoader to load again, using the stored
 * context and the domain from a non-null error parcel.
 */
package app.ads3;

import Annotations.Nullable2;

import android.content.Context;

import ads.banner.AdErrorParcel;
import ads.banner.ResponseListener;

public final class AdLoadListener extends ResponseListener {
    public final Context context;
    public final AdLoader loader;

    public AdLoadListener(AdLoader adLoader, Context context) {
        this.loader = adLoader;
        this.context = context;
    }

    @Override
    public final void onResponse(@Nullable2 AdErrorParcel adErrorParcel) {
        // A null parcel ends the callback without any load call.
        if (adErrorParcel == null) {
            return;
        }
        this.loader.load(this.context, adErrorParcel.domain, true, true);
    }
}
