/*
 * Converts a raw binder into an out-of-context tester creator, returning the in-process object
 * when it already is that proxy type and a new proxy otherwise.
 */
package ads.banner;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.k60;

/** 将 IBinder 转换为 OutOfContextTesterCreator 接口 */
public final class OutOfContextTesterCreatorConverter implements k60 {
    public static final OutOfContextTesterCreatorConverter INSTANCE = new OutOfContextTesterCreatorConverter();

    @Override // com.google.android.gms.internal.ads.k60
    public final Object OooO00o(Object obj) {
        // A null input maps to null; a non-null input that is not an IBinder fails the cast.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        return queryLocalInterface instanceof OutOfContextTesterCreatorProxy ? (OutOfContextTesterCreatorProxy) queryLocalInterface : new OutOfContextTesterCreatorProxy((IBinder) obj);
    }
}
