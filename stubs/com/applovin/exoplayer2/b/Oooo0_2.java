// Stand-in for a class that R8 generated into this package of the AppLovin SDK's media player (an
// arithmetic helper the tree's growable lists call) and that no served artifact holds: only the
// members the tree calls.
package com.applovin.exoplayer2.b;

public final class Oooo0_2 {
    /** value * multiplier / divisor + addend: the lists' next capacity. */
    public static int OooO00o(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
