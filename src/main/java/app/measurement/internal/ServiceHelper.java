package app.measurement.internal;

/** A helper field of the upload controller; no caller in the tree reads a member of it. */
public final class ServiceHelper {
}
