/*
 * Binder proxy typed as IObjectWrapper; it declares no methods and only passes the binder and
 * descriptor to its superclass.
 */
package app.fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.OooO00o_2 implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
