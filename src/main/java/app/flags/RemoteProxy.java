/*
 * Wraps an IBinder and its interface descriptor, builds request parcels that begin with that
 * descriptor token, and sends them as transactions. A caller gets a parcel from obtainParcel,
 * writes the arguments, then passes it to transactAndRead or transactVoid, which take ownership of
 * it and recycle it.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client-side binder proxy that marshals calls to a remote interface
public class RemoteProxy implements IInterface
{
    public final IBinder binder;
    public final String descriptor;

    public final Parcel obtainParcel()
    {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException
    {
        Parcel obtain = Parcel.obtain();
        try
        {
            // Flag 0 makes this a blocking two-way call. readException rethrows any exception the
            // remote side wrote into the reply.
            binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        }
        catch (RuntimeException e)
        {
            // On a runtime failure the reply is recycled before the exception is rethrown. On
            // success the reply is returned, and the caller must recycle it.
            obtain.recycle();
            throw e;
        }
        finally
        {
            parcel.recycle();
        }

        return obtain;
    }

    public final void transactVoid(int i, Parcel parcel) throws RemoteException
    {
        Parcel parcel2 = Parcel.obtain();
        try
        {
            binder.transact(i, parcel, parcel2, 0);
            parcel2.readException();
        }
        finally
        {
            // Both parcels are released whatever the outcome, because no reply data is handed
            // back.
            parcel.recycle();
            parcel2.recycle();
        }
    }

    public RemoteProxy(IBinder iBinder, String str)
    {
        binder = iBinder;
        descriptor = str;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
