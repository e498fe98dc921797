/*
 * Client side of the sign-in service binder. Each method obtains a data parcel, writes its
 * arguments in a fixed order and sends them under a fixed transaction code: 7, 9 or 12. Parcel
 * contents are read positionally, so the write order in each method is part of the call's
 * contract.
 */
package signin2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.service.util.AccountAccessor;

import binder.BaseProxy;
import binder.ParcelUtils;

public final class SignInServiceProxy extends BaseProxy implements IInterface {

    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendOptionCode(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        sendTransaction(7, data);
    }

    public final void requestSaveAccount(AccountAccessor accountAccessor, int sessionId, boolean bool) throws RemoteException {
        Parcel data = obtainData();
        // The accessor is written as a binder interface rather than flattened data, so the service
        // receives a live reference.
        ParcelUtils.writeStrongInterface(data, accountAccessor);
        data.writeInt(sessionId);
        ParcelUtils.writeBoolean(data, bool);
        sendTransaction(9, data);
    }

    public final void requestSignIn(SignInRequest signInRequest, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeTypedObject(data, signInRequest);
        // The callbacks also travel as a binder, giving the service a reference through which it
        // can call them later.
        ParcelUtils.writeStrongInterface(data, callbacks);
        sendTransaction(12, data);
    }
}
