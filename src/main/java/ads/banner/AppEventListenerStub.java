package ads.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.y8;

/** The local side of an app event listener, and the proxy for a remote one. */
public abstract class AppEventListenerStub extends Binder implements AppEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local listener behind the binder, or a proxy for it. */
    public static AppEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AppEventListener ? (AppEventListener) local : new Proxy(binder);
    }

    static final class Proxy extends y8 implements AppEventListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
