// Stand-in for Play services' measurement dynamite service, which no served artifact holds: only the
// field the measurement copies read, the measurement component it runs on (null until one is set).
package com.google.android.gms.measurement.internal;

import app.measurement.internal.AppContextHolder2;

public class AppMeasurementDynamiteService {
    public AppContextHolder2 o0o00oOO;
}
