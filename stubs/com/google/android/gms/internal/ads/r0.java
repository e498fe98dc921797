// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

/** A network request: method, url and the listener told of errors. */
public abstract class r0 {
    public final int method;
    public final String url;
    public final Object errorListener;

    public r0(int method, String url, Object errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract x0 OooO(m0 response);

    public abstract void OooOo0(Object response);
}
