// Stand-in for an obfuscated class of Play services' measurement library: its shaded immutable byte
// string, of which the tree calls the range check, the byte at an index and the size. No served
// artifact holds it under this name.
package com.google.android.gms.internal.measurement;

public abstract class zzje {
    /** Checks that from..to lies within a string of the given size. */
    public static int OooOOO0(int from, int to, int size) {
        int length = to - from;
        if ((from | to | length | (size - to)) < 0) {
            if (from < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + from + " < 0");
            }
            if (to < from) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + from + ", " + to);
            }
            throw new IndexOutOfBoundsException("End index: " + to + " >= " + size);
        }
        return length;
    }

    /** The byte at an index, checked. */
    public abstract byte zza(int index);

    /** The number of bytes. */
    public abstract int zzd();
}
