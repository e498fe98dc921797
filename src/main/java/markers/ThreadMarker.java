package markers;

/** Marks a method that runs on the main thread. */
public @interface ThreadMarker {}
