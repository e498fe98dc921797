package annotations;

/** Marks a member made visible for tests; otherwise gives the visibility it would have. */
public @interface ApiCompatMarker {
    int otherwise() default 2;
}
