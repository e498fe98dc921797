package app.measurement.internal;

/** Markers of this package: callbacks and the locks that guard fields. */
public final class ContractAnnotations {

    private ContractAnnotations() {
    }

    /** Marks a method that is called back from another thread or component. */
    public @interface EventCallbackAnnotation {
    }

    /** Marks a field guarded by the named locks. */
    public @interface Guarded {
        String[] value();
    }
}
