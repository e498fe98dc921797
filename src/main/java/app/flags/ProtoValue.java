/*
 * Comparable type reporting a zzne value, a size and whether it is mutable.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzne;

public interface ProtoValue extends Comparable {
    zzne getValue();
    int size();
    boolean isMutable();
}
