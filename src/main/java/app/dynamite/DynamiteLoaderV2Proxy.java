/*
 * Proxy for a second interface descriptor, built on the same superclass helpers as
 * DynamiteLoaderProxy. Both methods write a wrapper, a string, an int and a second wrapper, in
 * that order. They differ only in the code passed to OooOooO, 2 or 3, and each turns the returned
 * Parcel into a wrapper through ObjectWrapper.fromParcel.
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

public final class DynamiteLoaderV2Proxy extends OooO00o_2 implements IInterface 
{
    public DynamiteLoaderV2Proxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper createModuleContextV2(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException 
    {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        data.writeInt(n);
        OooOo_2.OooO0o(data, objectWrapper2);
        return ObjectWrapper.fromParcel(this.OooOooO(2, data));
    }

    /**
     * Same argument layout as createModuleContextV2; only code 3 differs.
     */
    public final IObjectWrapper loadModuleV2(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException 
    {
        final Parcel data = o00O00();
        OooOo_2.OooO0o(data, objectWrapper);
        data.writeString(s);
        data.writeInt(n);
        OooOo_2.OooO0o(data, objectWrapper2);
        return ObjectWrapper.fromParcel(this.OooOooO(3, data));
    }
}
