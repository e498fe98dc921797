// Stand-in for an obfuscated class of the media player bundled in the AppLovin SDK, which no served
// artifact holds under this name: only the members the tree calls, with plain bodies.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.h_2;

public final class a {
    /** The extractors of this format; none is held here. */
    public static h_2[] OooO00o() {
        return new h_2[0];
    }
}
