package annotation;

/** Marks a method that runs on a worker thread. */
public @interface OnWorkerThread {}
