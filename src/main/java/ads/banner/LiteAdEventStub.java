/*
 * Satisfies the abstract mk contract with bodies that do nothing, so an instance can be passed
 * wherever an mk is expected without any event going further. Every override returns at once, and
 * the only one with a result gives back null.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.mk;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class LiteAdEventStub extends mk {


    @Override
    public final void o000OoOo(gk callback) {
    }

    @Override
    public final void zzc() throws RemoteException {
    }

    @Override
    public final void o00Oo(IObjectWrapper wrapper, int num) {
    }

    @Override
    public final void o00Ooo00(String name, IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void Ooooooo(IObjectWrapper wrapper) {
    }

    @Override
    public final synchronized void o0O000O(IObjectWrapper wrapper) {
    }

    @Override
    public final void o00oo0(IObjectWrapper wrapper) {
    }

    @Override
    public final void o0O000o0(IObjectWrapper wrapper) throws RemoteException {
    }

    /**
     * Returns null for any key, since the key is never read, so callers must cope with a missing
     * wrapper.
     */
    @Override
    public final IObjectWrapper OooOo0O(String key) throws RemoteException {
        return null;
    }
}
