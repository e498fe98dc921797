// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.webkit.WebViewClient;

public class xb0 extends WebViewClient {
    public final pb0 webView;

    public xb0(pb0 webView) {
        this.webView = webView;
    }
}
