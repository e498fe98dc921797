package app.measurement.internal;

/**
 * Concrete delegate that adds nothing beyond MeasurementDelegate.
 */
public final class PlainMeasurementDelegate extends MeasurementDelegate {
    public PlainMeasurementDelegate(UploadController measurementCore) {
        super(measurementCore);
    }

}
