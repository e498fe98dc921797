package annotations;

/** Marks a value whose size (length) is bounded by min and max. */
public @interface Size {
    long value() default -1;

    long min() default Long.MIN_VALUE;

    long max() default Long.MAX_VALUE;
}
