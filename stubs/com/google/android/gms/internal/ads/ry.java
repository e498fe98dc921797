// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class ry {
    public void OooOOoo(String error) throws RemoteException {
    }

    public void o00OoOO0(List uris) throws RemoteException {
    }
}
