/*
 * Receives incoming binder calls for the sign-in callbacks interface and routes them by
 * transaction code. For codes 3, 4, 6, 7 and 9, the arguments are decoded and then dropped. Code 8
 * decodes a SignInResponse and passes it to onSignInComplete, which subclasses supply. Any other
 * code returns false. Each handled code writes a no-exception reply.
 */
package signin2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

import binder.BaseStub;
import binder.ParcelUtils;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        // The descriptor names the remote callbacks interface this stub answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        GoogleSignInAccount googleSignInAccount;
        // Apart from code 8, the arguments are only read off the parcel.
        switch (i) {
            case 3:
                ConnectionResult connectionResult = ParcelUtils.readTypedObject(parcel, ConnectionResult.CREATOR);
                AuthAccountResult authAccountResult = ParcelUtils.readTypedObject(parcel, AuthAccountResult.CREATOR);
                break;
            case 4:
                Status status = ParcelUtils.readTypedObject(parcel, Status.CREATOR);
                break;
            case 6:
                Status status2 = ParcelUtils.readTypedObject(parcel, Status.CREATOR);
                break;
            case 7:
                Status status3 = ParcelUtils.readTypedObject(parcel, Status.CREATOR);
                // Parcel reads are positional, so the status must be read before the account.
                googleSignInAccount = ParcelUtils.readTypedObject(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onSignInComplete(ParcelUtils.readTypedObject(parcel, SignInResponse.CREATOR));
                break;
            case 9:
                RecordConsentResponse recordConsentResponse = ParcelUtils.readTypedObject(parcel, RecordConsentResponse.CREATOR);
                break;
            default:
                // Unknown codes return without writing anything to the reply parcel.
                return false;
        }
        // This is reached only after a handled case finishes; an exception thrown from
        // onSignInComplete skips it.
        parcel2.writeNoException();
        return true;
    }
}
