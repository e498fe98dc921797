package app.measurement.internal;

/**
 * Concrete delegate that adds nothing beyond MeasurementDelegate.
 */
public final class PlainMeasurementDelegate extends MeasurementDelegate {
    public PlainMeasurementDelegate(UploadController measurementCore) {
        super(measurementCore);
    }

    /** Throws unless every component of the holder is initialized. */
    public final void assertInitialized() {
        this.delegate.checkInitialized();
    }

    /** The state of the device the app runs on. */
    public final DeviceInfo getAppState() {
        return this.delegate.getAppState();
    }

    /** The formatter of names for the log. */
    public final NameFormatter getLogFormatter() {
        return this.delegate.getFormatter();
    }

    /** The client side, which decides whether the service is used. */
    public final EventUploader getServiceUsage() {
        return this.delegate.getServiceUsage();
    }
}
