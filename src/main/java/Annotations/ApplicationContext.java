package Annotations;

/** Marks the application's context, given by the named component. */
public @interface ApplicationContext {
    String value() default "";
}
