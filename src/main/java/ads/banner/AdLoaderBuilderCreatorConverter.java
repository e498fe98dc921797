/*
 * Turns a raw binder into an ad loader builder creator, reusing an in-process object when the
 * binder already is that proxy type.
 */
package ads.banner;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.k60;

/** 广告加载器的转换 */
public final class AdLoaderBuilderCreatorConverter implements k60 {
    public static final AdLoaderBuilderCreatorConverter INSTANCE = new AdLoaderBuilderCreatorConverter();

    @Override // com.google.android.gms.internal.ads.k60
    public final Object OooO00o(Object obj) {
        // A null input gives null, not a proxy; a non-null input that is not an IBinder fails the
        // cast.
        if (obj == null) {
            return null;
        }
        // A null result here fails the instanceof check, so a new proxy is built over the binder.
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        return queryLocalInterface instanceof AdLoaderBuilderCreatorProxy ? (AdLoaderBuilderCreatorProxy) queryLocalInterface : new AdLoaderBuilderCreatorProxy((IBinder) obj);
    }
}
