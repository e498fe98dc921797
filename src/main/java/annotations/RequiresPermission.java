package annotations;

/** Marks a method that needs the given permissions. */
public @interface RequiresPermission {
    String value() default "";

    String[] allOf() default {};

    String[] anyOf() default {};
}
