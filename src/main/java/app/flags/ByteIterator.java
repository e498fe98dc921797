/*
 * Reads a byte string front to back, one byte per call; the length is read once when the iterator
 * is made and stays fixed for the whole walk.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzje;

/** Walks the bytes of a byte string. */
public final class ByteIterator {
    private final zzje string;
    private final int limit;
    private int position;

    public ByteIterator(zzje string) {
        this.string = string;
        this.limit = string.zzd();
    }

    public boolean hasNext() {
        return position < limit;
    }

    public byte nextByte() {
        // Past the end it throws instead of reading out of range.
        if (position >= limit) {
            throw new java.util.NoSuchElementException();
        }
        return string.zza(position++);
    }
}
