package o00ooO0o;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Reads the object wrapper a binder reply holds. */
public final class o0O0O0Oo_2 {

    private o0O0O0Oo_2() {
    }

    /** The wrapper in the reply (the reply is recycled). */
    public static IObjectWrapper OooO00o(Parcel reply) {
        try {
            return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }
}
