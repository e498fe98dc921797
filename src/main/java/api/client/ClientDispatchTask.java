/*
 * Wraps one client so that its initialization runs only when run is called, not when the task is
 * built.
 */
package api.client;

import com.google.android.gms.common.api.internal.o000oOoO_2;

public final class ClientDispatchTask implements Runnable {
    public final o000oOoO_2 client;

    @Override
    public final void run() {
        // Both static helpers read the stored client at run time, so the call sees the client's
        // state at that moment.
        o000oOoO_2.OooOo00(client).initialize(o000oOoO_2.OooOOoo(client));
    }

    public ClientDispatchTask(o000oOoO_2 client) {
        this.client = client;
    }
}
