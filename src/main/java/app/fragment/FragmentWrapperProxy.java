/*
 * Client-side binder type for FragmentWrapper, built from an IBinder and the IFragmentWrapper
 * interface descriptor. It declares the same set of methods as LocalFragmentWrapper, but none of
 * them sends a transaction through the binder it was given, so only the construction path does any
 * work.
 */
package app.fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Binder proxy for a remote fragment wrapper; none of its calls are implemented and each one throws.
 */
public final class FragmentWrapperProxy extends com.google.android.gms.internal.common.OooO00o_2 implements FragmentWrapper {
    /**
     * The IBinder and the interface descriptor are handed to the superclass constructor; the proxy
     * keeps no other state of its own.
     */
    public FragmentWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    /**
     * throw null raises a NullPointerException, which is unchecked, so a caller that catches only
     * the declared RemoteException will not catch it; every method below behaves the same way.
     */
    @Override
    public final int getId() throws RemoteException {
        throw null;
    }

    @Override
    public final FragmentWrapper getParentFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final FragmentWrapper getTargetFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper getActivity() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper getResources() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        throw null;
    }

    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getRetainInstance() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getUserVisibleHint() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override
    public final void unregisterForContextMenu(IObjectWrapper iObjectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override
    public final void registerForContextMenu(IObjectWrapper iObjectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final void setHasOptionsMenu(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) throws RemoteException {
        throw null;
    }

    @Override
    public final void setUserVisibleHint(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final void setMenuVisibility(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final void setRetainInstance(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final int getTargetRequestCode() throws RemoteException {
        throw null;
    }
}
