package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;

/** Base of the binder proxies, under the names the sign-in copies call (see OooO00o_2). */
public class BaseProxy extends OooO00o_2 {

    protected BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** Same as obtainParcel (RemoteProxy's): a data parcel holding the interface token. */
    protected final Parcel obtainData() {
        return o00O00();
    }

    /** Transacts code with data and returns the reply; data is recycled. */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        return OooOooO(code, data);
    }

    /** Transacts code with data and drops the reply; data is recycled. */
    protected final void sendTransaction(int code, Parcel data) throws RemoteException {
        o00o0O(code, data);
    }
}
