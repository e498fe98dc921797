package app.fragment;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Wraps objects for binder calls, handed on to Play services' dynamic.ObjectWrapper. */
public final class ObjectWrapper {

    private ObjectWrapper() {
    }

    public static <T> IObjectWrapper wrap(T value) {
        return com.google.android.gms.dynamic.ObjectWrapper.wrap(value);
    }

    public static <T> T unwrap(IObjectWrapper wrapper) {
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }

    /** Reads the wrapper a reply holds and recycles the reply. */
    public static IObjectWrapper fromParcel(Parcel reply) {
        try {
            IBinder binder = reply.readStrongBinder();
            return IObjectWrapper.Stub.asInterface(binder);
        } finally {
            reply.recycle();
        }
    }

    /** Same as fromParcel. */
    public static IObjectWrapper asInterface(Parcel reply) {
        return fromParcel(reply);
    }
}
