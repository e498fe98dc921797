package support.annotation;

/** Marks a value, parameter or return that may be null. */
public @interface Nullable {}
