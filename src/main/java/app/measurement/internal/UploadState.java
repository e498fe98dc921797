package app.measurement.internal;

/** The upload controller's upload state field; no caller in the tree reads a member of it. */
public final class UploadState {
}
