package app.measurement.internal;

/** The upload controller's upload component; it holds no state of its own beyond being initialized. */
public final class ClientUploader extends InitializableDelegate {
    public ClientUploader(UploadController controller) {
        super(controller);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
