package annotation;

/** Marks a method that runs on the main thread, in the lifecycle of its owner. */
public @interface Lifecycle {}
