/*
 * Orders zzje values by comparing the bytes that ByteIterator yields for each, pairwise and
 * unsigned. Once either iterator runs out with no difference found, the order falls back to
 * comparing their zzd() results.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzje;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator {
    // unsigned byte-wise comparison; on a common prefix the shorter one comes first
    @Override
    public final int compare(Object obj, Object obj2) {
        zzje first = (zzje) obj;
        zzje second = (zzje) obj2;
        ByteIterator firstBytes = new ByteIterator(first);
        ByteIterator secondBytes = new ByteIterator(second);
        while (firstBytes.hasNext() && secondBytes.hasNext()) {
            // Masking with 255 makes the comparison unsigned: byte 0xFF (signed -1) becomes 255
            // and sorts after 0x01, which becomes 1.
            int compare = Integer.valueOf(firstBytes.nextByte() & 255).compareTo(Integer.valueOf(secondBytes.nextByte() & 255));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.valueOf(first.zzd()).compareTo(Integer.valueOf(second.zzd()));
    }
}
