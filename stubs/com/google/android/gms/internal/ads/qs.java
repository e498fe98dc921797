// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import app.ads3.AdSessionState;

/** The ads runtime's store: its context, the session state, the app settings, and error reports to the log. */
public class qs {
    public Context context;
    public AdSessionState sessionState;
    public String appSettingsJson;

    public Context getContext() {
        return context;
    }

    public AdSessionState getSessionState() {
        return sessionState;
    }

    public void setAppSettingsJson(String json) {
        this.appSettingsJson = json;
    }

    public void reportError(Throwable t, String where) {
        Log.w("Ads", where, t);
    }

    public void reportException(Throwable t, String where) {
        Log.w("Ads", where, t);
    }
}
