package annotations;

/** Marks a method that is called back from another thread or component. */
public @interface EventCallbackAnnotation {}
