/*
 * Applies a fixed WebView settings profile when called and returns Boolean.TRUE. The profile sets
 * database storage at an app database path, DOM storage and zoom support with built-in gestures
 * but no on-screen buttons. It pins text zoom when a flag allows it and turns off content-URL
 * access.
 */
package app.ads3;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.mq2;
import com.google.android.gms.internal.ads.sg;

import java.util.concurrent.Callable;

import ads.banner.AdComponentsHolder;

public final class WebSettingsConfigurator implements Callable {
    public final WebSettings settings;
    public final Context context;

    public WebSettingsConfigurator(WebSettings webSettings, Context context) {
        this.settings = webSettings;
        this.context = context;
    }

    @Override
    public final Object call() {
        mq2 handler = AdWebHelper.handler;
        // The path comes from the file Context resolves for that database name, and it is set
        // before database storage is enabled.
        this.settings.setDatabasePath(this.context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        this.settings.setDatabaseEnabled(true);
        this.settings.setDomStorageEnabled(true);
        this.settings.setDisplayZoomControls(false);
        // Built-in zoom turns on pinch handling, while the earlier false display setting hides the
        // overlay buttons.
        this.settings.setBuiltInZoomControls(true);
        this.settings.setSupportZoom(true);
        sg flag = bh.o00000;
        // Text zoom is fixed at 100 percent only when the flag read through the zg component is
        // true; otherwise the WebView default stays.
        if (((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(flag)).booleanValue()) {
            this.settings.setTextZoom(100);
        }
        this.settings.setAllowContentAccess(false);
        return Boolean.TRUE;
    }
}
