/*
 * Opens a URI in a custom tab when the bi callback zza fires. It takes a session from the di
 * presenter, builds the tab intent and pins it to the package av3 picks for the context. It then
 * launches the URI and passes the context to the presenter as an Activity.
 */
package app.ads3;

import customtabs.CustomTabSession;
import customtabs.CustomTabIntent;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.av3;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.di;

public final class IntentLauncher implements bi {
    public final di presenter;
    public final Context context;
    public final Uri uri;

    public IntentLauncher(AdWebHelper adWebHelper, di presenter, Context context, Uri uri) {
        this.presenter = presenter;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void zza() {
        CustomTabSession session = this.presenter.OooO00o();
        CustomTabIntent customTabIntent = new CustomTabIntent.Builder(session).build();
        // The package is set before launchUrl so the launch goes to that package.
        customTabIntent.intent.setPackage(av3.OooO00o(this.context));
        customTabIntent.launchUrl(this.context, this.uri);
        // A context that is not an Activity throws ClassCastException here, after the tab has
        // already launched.
        this.presenter.OooO0o((Activity) this.context);
    }
}
