package Annotations;

/** Marks code that needs at least the given Android API level. */
public @interface RequiresApi {
    int value() default 1;

    int api() default 1;
}
