/*
 * Base for components tied to an UploadController. It passes the controller's holder to
 * ComponentWrapper and keeps the controller as measurementCore.
 */
package app.measurement.internal;

import app.service.util.Preconditions;

public class MeasurementDelegate extends ComponentWrapper implements ComponentProvider {

    public final UploadController measurementCore;

    public MeasurementDelegate(UploadController measurementCore) {
        super(measurementCore.getContext2());
        Preconditions.checkNotNull(measurementCore);
        this.measurementCore = measurementCore;
    }
}
