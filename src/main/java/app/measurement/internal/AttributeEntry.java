package app.measurement.internal;

/** A value the upload controller keeps per app from its metadata, with the controller it belongs to. */
public final class AttributeEntry {
    public final UploadController controller;
    public final String value;

    public AttributeEntry(UploadController controller, String value, UnusedHolder unused) {
        this.controller = controller;
        this.value = value;
    }
}
