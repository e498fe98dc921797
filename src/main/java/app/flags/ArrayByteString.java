package app.flags;

import com.google.android.gms.internal.measurement.zzje;

/** A byte string over a whole array. */
public class ArrayByteString extends zzje {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte zza(int index) {
        return bytes[index];
    }

    /** The byte at an index, unchecked. */
    public byte OooO0Oo(int index) {
        return bytes[index];
    }

    @Override
    public int zzd() {
        return bytes.length;
    }

    /** Where the string's bytes start in the array. */
    public int OooOOOO() {
        return 0;
    }
}
