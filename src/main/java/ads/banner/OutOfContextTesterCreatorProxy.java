/*
 * Hands the given binder, with the IOutOfContextTesterCreator interface descriptor string, to the
 * y8 base; no methods of its own.
 */
package ads.banner;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y8;

/** Calls a remote IOutOfContextTesterCreator over its binder. */
public final class OutOfContextTesterCreatorProxy extends y8 {
    public OutOfContextTesterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }
}
