// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

public class tc0 extends xb0 {
    public final lc bannerView;
    public final boolean useHttp;

    public tc0(pb0 webView, lc bannerView, boolean useHttp) {
        super(webView);
        this.bannerView = bannerView;
        this.useHttp = useHttp;
    }
}
