/*
 * Client-side proxy that marshals calls over an IBinder tied to the interface descriptor passed to
 * the superclass. Each method takes a Parcel from o00O00(), writes its arguments in a fixed order,
 * and hands it with an integer code to OooOooO, which returns a Parcel. Methods that return an int
 * read it from that Parcel and recycle it. Methods that return a wrapper hand the Parcel to
 * ObjectWrapper.fromParcel. A Parcel is read sequentially, so reordering the writes changes what
 * each value is read as.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;
import com.google.android.gms.internal.common.OooOo_2;

import app.fragment.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends OooO00o_2 implements IInterface {

	public DynamiteLoaderProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
	
    /**
     * Sends code 6 with an argument-free Parcel and returns the single int read back.
     */
    public final int getVersion() throws RemoteException {
        Parcel parcel = OooOooO(6, o00O00());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * Writes the wrapper, the string, then the flag, and sends code 3. queryRemoteVersion marshals
     * the same way and differs only in using code 5.
     */
    public final int queryLocalVersion(final IObjectWrapper objectWrapper, final String s, final boolean b) throws RemoteException {
        Parcel parcel = o00O00();
        OooOo_2.OooO0o(parcel, objectWrapper);
        parcel.writeString(s);
        OooOo_2.OooO0OO(parcel, b);
        parcel = OooOooO(3, parcel);
        final int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    public final int queryRemoteVersion(final IObjectWrapper objectWrapper, final String s, final boolean b) throws RemoteException {
        Parcel parcel = o00O00();
        OooOo_2.OooO0o(parcel, objectWrapper);
        parcel.writeString(s);
        OooOo_2.OooO0OO(parcel, b);
        parcel = OooOooO(5, parcel);
        final int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * This is the only call here that writes a second wrapper after the int; it is sent with code
     * 8.
     */
    public final IObjectWrapper loadModule(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        data.writeInt(n);
        OooOo_2.OooO0o(data, objectWrapper2);
        return ObjectWrapper.fromParcel(this.OooOooO(8, data));
    }

    /**
     * createModuleContext and loadModuleRemote marshal identically; they differ only in sending
     * code 2 versus code 4.
     */
    public final IObjectWrapper createModuleContext(final IObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        data.writeInt(n);
        return ObjectWrapper.fromParcel(this.OooOooO(2, data));
    }

    public final IObjectWrapper loadModuleRemote(final IObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        data.writeInt(n);
        return ObjectWrapper.fromParcel(this.OooOooO(4, data));
    }

    /**
     * Writes a flag and a long where the other loaders write an int, and sends code 7.
     */
    public final IObjectWrapper loadModuleWithVersion(final IObjectWrapper objectWrapper, final String s, final boolean b, final long n) throws RemoteException {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        OooOo_2.OooO0OO(data, b);
        data.writeLong(n);
        return ObjectWrapper.fromParcel(this.OooOooO(7, data));
    }
}
