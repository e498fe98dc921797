package app.service.util;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;

/** The remote side of a CancelToken: call 2 cancels, one way. */
public final class CancelTokenProxy extends OooO00o_2 implements CancelToken {

    public CancelTokenProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICancelToken");
    }

    @Override
    public void cancel() throws RemoteException {
        o00o0O(2, o00O00());
    }
}
