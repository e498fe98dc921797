package app.measurement.internal;

/** Base of the measurement components built on the holder; subclasses reach it as app or provider. */
public abstract class AppComponent {
    public final AppContextHolder2 app;
    public final AppContextHolder2 provider;

    public AppComponent(AppContextHolder2 app) {
        this.app = app;
        this.provider = app;
    }

    /** Throws unless called on the main thread. */
    public final void checkMainThread() {
        app.checkMainThread();
    }
}
