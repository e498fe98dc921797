package Annotations;

/** Marks a method that checks the SDK level is at least api (or the named codename). */
public @interface SdkLevelCheck {
    int api() default -1;

    String codename() default "";
}
