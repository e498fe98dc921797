package support.annotation;

/** Marks a method that runs on a binder thread. */
public @interface CallbackThread {}
