package app.compat;

import Annotations.NonNull;

import annotation.PublicApi;

@PublicApi
public class Murmur3Hash {

    /** Computes the 32-bit MurmurHash3 (x86) of the given byte range with the given seed. */
    @PublicApi
    public static int murmurHash3(@NonNull byte[] data, int offset, int length, int seed) {
        int hash = seed;

        // mix 4 char chunks into the hash
        final int roundedEnd = offset + (length & ~3);
        // roundedEnd is offset plus length rounded down to a multiple of 4; offset 2 and length 11
        // give 10, leaving 3 tail bytes. The top byte needs no 0xff mask because shifting it left
        // 24 drops its sign bits.
        for (int i = offset; i < roundedEnd; i += 4) {
            // little endian load order
            int k = (((int) data[i]) & 0xff)
                    | ((((int) data[i + 1]) & 0xff) << 8)
                    | ((((int) data[i + 2]) & 0xff) << 16)
                    | ((((int) data[i + 3]) << 24));
            k *= 0xcc9e2d51;
            k = (k << 15) | (k >>> 17);
            k *= 0x1b873593;

            hash ^= k;
            hash = (hash << 13) | (hash >>> 19);
            hash = hash * 5 + 0xe6546b64;
        }

        // handle the last few chars
        int k = 0;
        // Cases fall through so a 3-byte tail mixes all three bytes; a tail of 0 skips this
        // mixing.
        switch (length & 3) {
            case 3:
                k |= (((int) data[roundedEnd + 2]) & 0xff) << 16;
                // fall through
            case 2:
                k |= (((int) data[roundedEnd + 1]) & 0xff) << 8;
                // fall through
            case 1:
                k = (((int) data[roundedEnd]) & 0xff) | k;
                k *= 0xcc9e2d51;
                k = (k << 15) | (k >>> 17);
                k *= 0x1b873593;
                hash ^= k;
        }

        // moar mixing
        hash ^= length;
        // Final avalanche; int multiplication wraps on overflow, which the algorithm relies on.
        hash ^= hash >>> 16;
        hash *= 0x85ebca6b;
        hash ^= hash >>> 13;
        hash *= 0xc2b2ae35;
        hash ^= hash >>> 16;
        return hash;
    }

}
