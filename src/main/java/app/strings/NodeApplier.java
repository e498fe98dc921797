package app.strings;

/** A value NonNullChecker checks for null. */
public interface NodeApplier {
}
