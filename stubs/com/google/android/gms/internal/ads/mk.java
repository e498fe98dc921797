// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The local side of a native ad's event interface; every event is ignored. */
public abstract class mk {
    public void o000OoOo(gk callback) {
    }

    public void zzc() throws RemoteException {
    }

    public void o00Oo(IObjectWrapper wrapper, int num) {
    }

    public void o00Ooo00(String name, IObjectWrapper wrapper) throws RemoteException {
    }

    public void Ooooooo(IObjectWrapper wrapper) {
    }

    public void o0O000O(IObjectWrapper wrapper) {
    }

    public void o00oo0(IObjectWrapper wrapper) {
    }

    public void o0O000o0(IObjectWrapper wrapper) throws RemoteException {
    }

    public IObjectWrapper OooOo0O(String key) throws RemoteException {
        return null;
    }
}
