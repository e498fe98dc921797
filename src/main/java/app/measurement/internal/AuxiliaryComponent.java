package app.measurement.internal;

/** A component field of the upload controller; no caller in the tree reads a member of it. */
public final class AuxiliaryComponent {
}
