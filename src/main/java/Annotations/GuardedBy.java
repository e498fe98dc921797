package Annotations;

/** Marks a field or method guarded by the named lock. */
public @interface GuardedBy {
    String value();
}
