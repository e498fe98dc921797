/*
 * Binder proxy for the ISignInButtonCreator descriptor. createSignInButton writes the fragment
 * wrapper as a strong interface and the button config as a parcelable, sends transaction code 2,
 * and wraps the reply as an IObjectWrapper.
 */
package app.service.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.fragment.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import binder.BaseProxy;
import binder.ParcelCodec;

public final class SignInButtonCreatorProxy extends BaseProxy implements IInterface {
  public SignInButtonCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
  }

  public final IObjectWrapper createSignInButton(IObjectWrapper fragmentWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    ParcelCodec.writeStrongInterface(parcel, fragmentWrapper);
    ParcelCodec.writeParcelable(parcel, signInButtonConfig);
    // The fragmentWrapper parameter is reused to hold the returned wrapper.
    fragmentWrapper = ObjectWrapper.asInterface(this.transact(2, parcel));
    return fragmentWrapper;
  }
}
