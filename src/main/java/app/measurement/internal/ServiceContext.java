package app.measurement.internal;

/** The upload controller as its upload step reaches it. */
public final class ServiceContext {
    public final UploadController controller;

    public ServiceContext(UploadController controller) {
        this.controller = controller;
    }
}
