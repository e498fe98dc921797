/*
 * Binder base that registers itself under an interface descriptor and sends incoming transactions
 * on to dispatchTransaction.
 */
package app.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface
{
    public RemoteStub(String str)
    {
        attachInterface(this, str);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException
    {
        // Codes above this bound are first offered to Binder's own handling, and a true result
        // ends the call there. Codes at or below it must start with this stub's descriptor token,
        // which enforceInterface checks before dispatch.
        if (i > 16777215)
        {
            if (super.onTransact(i, parcel, parcel2, i2))
                return true;
        }
        else
        {
            parcel.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException
    {
        throw null;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
