// Stand-in for an obfuscated class of the media player bundled in the AppLovin SDK, which no served
// artifact holds under this name: only the members the tree calls, with plain bodies.
package com.applovin.exoplayer2.e;

/** A media extractor. */
public interface h_2 {
}
