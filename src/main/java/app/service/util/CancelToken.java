/*
 * Binder interface for asking another process to cancel an operation. The nested stub resolves an
 * IBinder to a local instance or a proxy, and sends transaction code 2 to cancel.
 */
package app.service.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooOo00_2;

public interface CancelToken extends IInterface {
    void cancel() throws RemoteException;

    public abstract static class CancelTokenStub extends OooOo00_2 implements CancelToken {
        public CancelTokenStub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        @Annotations.NonNull
        public static CancelToken asInterface(@Annotations.NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // An implementation in this process is returned directly; a remote binder is wrapped
            // in a proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface instanceof CancelToken) {
                return (CancelToken) queryLocalInterface;
            }
            return new CancelTokenProxy(iBinder);
        }

        @Override // com.google.android.gms.internal.common.OooOo00_2
        public final boolean OooOooO(int i, @Annotations.NonNull Parcel parcel, @Annotations.NonNull Parcel parcel2, int i2) throws RemoteException {
            if (i != 2) {
                return false;
            }
            // Nothing is written to the reply, not even writeNoException.
            cancel();
            return true;
        }
    }
}
