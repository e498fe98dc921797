// Stand-in for an obfuscated class of the media player bundled in the AppLovin SDK, which no served
// artifact holds under this name: only the members the tree calls, with plain bodies.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors for a stream. */
public interface l {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
