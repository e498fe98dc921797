// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class xx {
    public ux o0OO00O(Object context, au params, int version) throws RemoteException {
        return null;
    }
}
