// Stand-in for an obfuscated name of Play services' GoogleApiClient, which app.service.util.ClientSettings
// takes its Builder from; the real GoogleApiClient.Builder builds the library's own ClientSettings, not the
// tree's, and no served artifact holds this name. Only the members the tree calls, written from those calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import app.service.util.ClientSettings;

public class OooO0OO_2 {

    /** The client builder: here only the settings of a client of the given context, with no account. */
    public static class OooO00o_2 {
        private final Context context;

        public OooO00o_2(Context context) {
            this.context = context;
        }

        /** The settings a client built now would have: no account and no scopes, this app's package. */
        public ClientSettings OooOOOo() {
            return new ClientSettings.Builder()
                    .setClientPackageName(context.getPackageName())
                    .setAuthenticatedPackageName(context.getPackageName())
                    .build();
        }
    }

    /** The connection callbacks: told when the client connects (with its hint) or is suspended. */
    public interface OooO0O0_2 {
        void o00o0O(Bundle connectionHint);

        void o0ooOOo(int cause);
    }

    /** The connection-failed listener: told of a failed connection. */
    public interface OooO0OO_3 {
        void OooOooO(ConnectionResult result);
    }
}
