/*
 * Holds a pair of ads components, an m90 and a y70. createDefault supplies a fresh m90 and an i80
 * in the y70 slot.
 */
package app.ads2;

import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.m90;
import com.google.android.gms.internal.ads.y70;

public final class ServiceFactory {
    public final m90 first;
    public final y70 second;

    public ServiceFactory(final m90 first, final y70 second) {
        this.first = first;
        this.second = second;
    }

    public static ServiceFactory createDefault() {
        return new ServiceFactory(new m90(), new i80());
    }
}
