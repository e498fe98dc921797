// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Holds the web view's client and hands calls on to it. */
public class np extends WebViewClient {
    public final Context context;
    public final WebView webView;
    private WebViewClient client;

    public np(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public WebViewClient OooO00o() {
        return client;
    }

    public void OooO0O0() {
        client = null;
    }

    public void OooO0OO(WebViewClient client) {
        this.client = client;
    }
}
