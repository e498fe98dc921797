// Stand-in for an obfuscated class of the media player bundled in the AppLovin SDK, which no served
// artifact holds under this name: only the members the tree calls, with plain bodies.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class OooO0OO_2 {
    /** The extractors for a uri: those the factory makes for any stream. */
    public static h_2[] OooO00o(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
