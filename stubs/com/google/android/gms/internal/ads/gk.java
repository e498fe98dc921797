// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A native ad's media content as the remote side holds it. */
public abstract class gk {
    public abstract boolean OooO() throws RemoteException;

    public abstract boolean OooOO0() throws RemoteException;

    public abstract IObjectWrapper OooO0oO() throws RemoteException;

    public abstract void OoooO0O(IObjectWrapper drawable) throws RemoteException;

    public abstract float OooO0OO() throws RemoteException;

    public abstract float OooO0O0() throws RemoteException;

    public abstract float OooO0o() throws RemoteException;

    /** The remote video controller, or null. */
    public abstract <T> T OooO0o0() throws RemoteException;
}
