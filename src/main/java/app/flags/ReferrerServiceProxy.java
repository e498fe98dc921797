/*
 * Client proxy that sends the referrer request Bundle over binder and reads the reply Bundle.
 */
package app.flags;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceProxy extends RemoteProxy implements InstallReferrerService
{
    public ReferrerServiceProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException
    {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBundle(obtainParcel, bundle);
        // Sends transaction code 1. transactAndRead already recycles the request parcel, so only
        // the reply is recycled here, after the Bundle has been read from it.
        Parcel transactAndRead = transactAndRead(1, obtainParcel);
        Bundle bundle2 = (Bundle)ParcelHelper.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle2;
    }
}
