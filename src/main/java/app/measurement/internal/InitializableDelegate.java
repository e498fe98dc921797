/*
 * Base for delegates that are initialized once. Construction raises the core's close count, and
 * initialize runs onInitialize, raises the open count and sets the flag. checkInitialized throws
 * until that has happened.
 */
package app.measurement.internal;

public abstract class InitializableDelegate extends MeasurementDelegate {
    public boolean initialized;

    public InitializableDelegate(UploadController measurementCore) {
        super(measurementCore);
        this.measurementCore.incrementCloseCount();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set only after onInitialize returns, so if onInitialize throws, the delegate
        // stays uninitialized and initialize can be called again.
        onInitialize();
        this.measurementCore.incrementOpenCount();
        this.initialized = true;
    }

    public abstract boolean onInitialize();

}
