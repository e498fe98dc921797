/*
 * Turns a binder into a GoogleCertificatesApi. A null binder gives null, a same-process
 * implementation is returned as it is, and any other binder is wrapped in
 * GoogleCertificatesApiProxy, whose descriptor matches the one this stub registers.
 */
package app.service.util;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.OooOo00_2;

public abstract class GoogleCertificatesApiStub extends OooOo00_2
        implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localIInterface =
                binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if ((localIInterface instanceof GoogleCertificatesApi)) {
            return (GoogleCertificatesApi) localIInterface;
        }
        return new GoogleCertificatesApiProxy(binder);
    }

    protected GoogleCertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
