/*
 * Relays ConnectionListener events to static helpers of an OooOo_2 owner, each under the owner's
 * lock from OooOo0o. Success and result events record a result and then call OooOoo, while
 * connection changes branch on the stored result.
 */
package api.client;

import android.os.Bundle;

import annotation.NonNull;
import annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.internal.OooOo_2;

public final class ConnectionStateUpdater implements ConnectionListener {

    public final OooOo_2 owner ;

    /**
     * The EmptyHandle argument is ignored.
     */
    public ConnectionStateUpdater(OooOo_2 owner, EmptyHandle handle) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(@Nullable Bundle value) {
        OooOo_2.OooOo0o(owner).lock();

        try {
            OooOo_2.OooOoo0(owner, value);
            OooOo_2.OooOo(owner, ConnectionResult.RESULT_SUCCESS) ;
            OooOo_2.OooOoo(owner) ;
        } finally {
            // Unlocking in finally keeps an exception from a helper from leaving the owner's lock
            // held.
            OooOo_2.OooOo0o(owner).unlock() ;
        }
    }

    @Override
    public final void onResultReceived(@NonNull ConnectionResult result) {
        OooOo_2.OooOo0o(owner).lock();

        try {
            OooOo_2.OooOo(owner , result) ;
            OooOo_2.OooOoo(owner);
        } finally {
            OooOo_2.OooOo0o(owner).unlock() ;
        }
    }

    @Override
    public final void onConnectionChanged(int type, boolean lostConnection) {
        OooOo_2.OooOo0o(owner).lock();

        try {
            // A true OooOooO, or a stored result that is null or unsuccessful, sets the flag false
            // and takes the OooOoOO path. Otherwise the flag is set true and only a suspension is
            // forwarded.
            if ((OooOo_2.OooOooO(owner)) || (OooOo_2.OooO0o(owner) == null) || !OooOo_2.OooO0o(owner).isSuccess()) {
                OooOo_2.OooOoO(owner, false);
                OooOo_2.OooOoOO(owner, type , lostConnection);
                return ;
            }
            OooOo_2.OooOoO(owner, true) ;
            OooOo_2.OooOo0O(owner).onConnectionSuspended(type);
        } finally {
            OooOo_2.OooOo0o(owner).unlock();
        }
    }

}
