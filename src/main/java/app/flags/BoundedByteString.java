/*
 * Presents a slice of the byte array held by the ArrayByteString superclass, starting at offset
 * and spanning length bytes. The constructor passes offset, offset + length and the array length
 * to zzje.OooOOO0 before storing the bounds, and every read adds offset to the caller's index.
 */
package app.flags;

import app.strings.QuadConcatenator;

import androidx.appcompat.widget.o00oO0o_2;

import com.google.android.gms.internal.measurement.zzje;

public final class BoundedByteString extends ArrayByteString {
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        zzje.OooOOO0(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte zza(int i) {
        int len = this.length;
        // Negative when the index is below zero or not below the length.
        if (((len - (i + 1)) | i) >= 0) {
            // With length 4, index 2 gives 1 | 2 = 3 and reads bytes[offset + 2], while index 4
            // gives -1 | 4, which is negative and falls through to the exceptions.
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(o00oO0o_2.OooO00o("Index < 0: ", i));
        }
        throw new ArrayIndexOutOfBoundsException(QuadConcatenator.concatMixed4("Index > length: ", i, ", ", len));
    }

    /**
     * Unlike zza, this read does no range check of its own, so callers must pass an index already
     * known to lie inside the slice.
     */
    @Override
    public final byte OooO0Oo(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int zzd() {
        return this.length;
    }

    @Override
    public final int OooOOOO() {
        return this.offset;
    }
}
