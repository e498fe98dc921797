/*
 * Static helpers that decode UTF-8 byte sequences into chars at a given index of the caller's
 * array, throwing the zzkp from zzkp.OooO0OO() on invalid input.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzkp;

public final class Utf8Codec {
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    // true when the byte is not a continuation byte (10xxxxxx)
    public static boolean isMalformedTrail(byte b) {
        return b > -65;
    }

    public static void decodeTwoByte(byte b, byte b2, char[] cArr, int i) throws zzkp {
        // Lead bytes below 0xC2 (signed -62) are rejected, which excludes overlong encodings
        // through 0xC0 and 0xC1.
        if (b < (byte) -62 || isMalformedTrail(b2)) {
            throw zzkp.OooO0OO();
        }
        cArr[i] = (char) (((b & 31) << 6) | (b2 & 63));
    }

    public static void decodeThreeByte(byte b, byte b2, byte b3, char[] cArr, int i) throws zzkp {
        // After 0xE0 the second byte must be at least 0xA0, which rules out overlong forms; after
        // 0xED it must be below 0xA0, which excludes surrogate code points.
        if (isMalformedTrail(b2) || ((b == (byte) -32 && b2 < (byte) -96) || ((b == (byte) -19 && b2 >= (byte) -96) || isMalformedTrail(b3)))) {
            throw zzkp.OooO0OO();
        }
        cArr[i] = (char) (((b & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
    }

    public static void decodeFourByte(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws zzkp {
        if (isMalformedTrail(b2) || (((b << 28) + (b2 + 112)) >> 30) != 0 || isMalformedTrail(b3) || isMalformedTrail(b4)) {
            throw zzkp.OooO0OO();
        }
        // For U+1F600, the pair is 0x7D + 55232 = 0xD83D and 0x200 + 56320 = 0xDE00, filling slots
        // i and i + 1.
        int codePoint = ((b & 7) << 18) | ((b2 & 63) << 12) | ((b3 & 63) << 6) | (b4 & 63);
        // split the code point into a UTF-16 surrogate pair
        cArr[i] = (char) ((codePoint >>> 10) + 55232);
        cArr[i + 1] = (char) ((codePoint & 1023) + 56320);
    }
}
