/*
 * Adds a one-time initialization flag on top of the wrapper. Construction reports to the holder,
 * and each successful initialization reports again before the flag is set. A second attempt
 * through either path throws.
 */
package app.measurement.internal;

public abstract class InitializableComponent extends ComponentWrapper {
    public boolean initialized;

    public abstract boolean isReady();

    public InitializableComponent(AppContextHolder2 appContextHolder) {
        super(appContextHolder);
        appContextHolder.onComponentCreated();
    }

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!isReady()) {
            this.delegate.onComponentInitialized();
            this.initialized = true;
        }
    }

    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.delegate.onComponentInitialized();
        this.initialized = true;
    }
}
