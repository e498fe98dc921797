package app.annotation;

/** Marks a method that runs on the main thread. */
public @interface CalledOnMainThread {}
