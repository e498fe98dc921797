// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** A network response: status, body and headers. */
public class m0 {
    public int OooO00o;
    public byte[] OooO0O0;
    public Map<String, String> OooO0OO;
}
