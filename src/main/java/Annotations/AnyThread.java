package Annotations;

/** Marks a method that may be called on any thread. */
public @interface AnyThread {}
