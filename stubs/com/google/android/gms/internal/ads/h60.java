// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** Records a network request and its response for logging. */
public class h60 {
    public final String tag;
    public String url;
    public String method;
    public int status;
    public Map<String, String> headers;
    public byte[] body;

    public h60(String tag) {
        this.tag = tag;
    }

    /** Starts request logging; nothing to start here. */
    public static void OooO() {
    }

    /** Whether bodies are logged. */
    public static boolean OooOO0O() {
        return false;
    }

    public void OooO0Oo(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public void OooO0o(Map<String, String> headers, int status) {
        this.headers = headers;
        this.status = status;
    }

    public void OooO0oo(byte[] body) {
        this.body = body;
    }
}
