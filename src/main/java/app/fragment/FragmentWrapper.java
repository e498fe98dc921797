/*
 * Declares a fragment as seen across a binder: each getter and action is a binder call that may
 * throw RemoteException, and objects such as the activity, resources and view travel as
 * IObjectWrapper. Stub is the base of the implementations that live in this process; its
 * asInterface returns such a local object when the binder carries one and wraps any other binder
 * in FragmentWrapperProxy.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A fragment seen across a binder: its state and the calls that act on it. */
public interface FragmentWrapper extends IInterface {

    int getId() throws RemoteException;

    FragmentWrapper getParentFragment() throws RemoteException;

    FragmentWrapper getTargetFragment() throws RemoteException;

    Bundle getArguments() throws RemoteException;

    /**
     * Activity, resources and view come back wrapped, so the caller unwraps them to reach the
     * object.
     */
    IObjectWrapper getActivity() throws RemoteException;

    IObjectWrapper getResources() throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    String getTag() throws RemoteException;

    boolean getRetainInstance() throws RemoteException;

    boolean isDetached() throws RemoteException;

    boolean isAdded() throws RemoteException;

    boolean getUserVisibleHint() throws RemoteException;

    boolean isHidden() throws RemoteException;

    boolean isInLayout() throws RemoteException;

    boolean isVisible() throws RemoteException;

    boolean isRemoving() throws RemoteException;

    void unregisterForContextMenu(IObjectWrapper iObjectWrapper) throws RemoteException;

    boolean isResumed() throws RemoteException;

    void registerForContextMenu(IObjectWrapper iObjectWrapper) throws RemoteException;

    void setHasOptionsMenu(boolean z) throws RemoteException;

    void startActivity(Intent intent) throws RemoteException;

    void startActivityForResult(Intent intent, int i) throws RemoteException;

    void setUserVisibleHint(boolean z) throws RemoteException;

    void setMenuVisibility(boolean z) throws RemoteException;

    void setRetainInstance(boolean z) throws RemoteException;

    int getTargetRequestCode() throws RemoteException;

    /** Base of the local wrappers. */
    abstract class Stub extends com.google.android.gms.internal.common.OooOo00_2 implements FragmentWrapper {

        public Stub() {
            // This descriptor and the string asInterface queries name the same interface and must
            // stay equal.
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        /** The local wrapper behind the binder, or a proxy to a remote one (null for null). */
        public static FragmentWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            // A local object is returned as is, so its calls skip parceling; any other binder is
            // reached through a proxy.
            if (local instanceof FragmentWrapper) {
                return (FragmentWrapper) local;
            }
            return new FragmentWrapperProxy(binder);
        }
    }
}
