// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The local side of an ad activity's lifecycle interface; each call does nothing unless overridden. */
public abstract class ay {
    public void Oooooo(Bundle outState) throws RemoteException {
    }

    public void OooOoO() throws RemoteException {
    }

    public boolean OooOoo0() throws RemoteException {
        return false;
    }

    public void OooOOO0() throws RemoteException {
    }

    public void OooOOOo() throws RemoteException {
    }

    public void o00ooOO0(int requestCode, int resultCode, Intent data) throws RemoteException {
    }

    public void OooO0o0() throws RemoteException {
    }

    public void OoooO0O(IObjectWrapper wrapper) throws RemoteException {
    }

    public void o000O(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void OooOO0() throws RemoteException {
    }

    public void OooOO0O() throws RemoteException {
    }

    public void OooOOOO() throws RemoteException {
    }

    public void OooOo00() throws RemoteException {
    }

    public void OooOo0o() throws RemoteException {
    }

    public void o00o0o00(Bundle savedInstanceState) {
    }
}
