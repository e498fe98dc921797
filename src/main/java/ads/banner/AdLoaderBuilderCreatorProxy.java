package ads.banner;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y8;

/** Calls a remote IAdLoaderBuilderCreator over its binder. */
public final class AdLoaderBuilderCreatorProxy extends y8 {
    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
