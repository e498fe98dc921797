/*
 * Base for components that are initialized at most once and report to the shared app holder. The
 * constructor announces creation. Either initialize() or initializeIfNotDeferred() then announces
 * initialization and sets the flag.
 */
package app.measurement.internal;

public abstract class BaseInitializer extends
        AppComponent {

    public boolean initialized;

    public BaseInitializer(AppContextHolder2 app) {
        super(app);
        this.app.onComponentCreated();
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // The subclass hook runs before the app is told and before the flag is set, so if
            // onInitialize throws, the component stays uninitialized and can be tried again.
            this.onInitialize();
            this.app.onComponentInitialized();
            this.initialized = true;
        }
    }

    @Annotations.EventCallbackAnnotation
    public void onInitialize() {
    }

    public final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initializeIfNotDeferred() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // Unlike initialize(), this path never runs onInitialize. A deferred component stays
            // uninitialized, so a later initialize() call is still allowed.
            if (!this.isInitializationDeferred()) {
                this.app.onComponentInitialized();
                this.initialized = true;
            }
        }
    }

    public abstract boolean isInitializationDeferred();
}
