package markers;

/** Marks an interface whose methods are called back with events. */
public @interface EventListenerApi {}
