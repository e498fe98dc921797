package app.measurement.internal;

/**
 * The options a user-property lookup hands to the measurement service (UserPropertiesFetchTask):
 * the caller only checks that they are present and passes them on; it reads none of their members.
 */
public final class BundleEvent {
}
