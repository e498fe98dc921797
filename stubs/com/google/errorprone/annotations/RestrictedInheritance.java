// Stand-in for Error Prone's RestrictedInheritance marker (not in the served error_prone_annotations
// releases): says which paths may subclass the type, and why.
package com.google.errorprone.annotations;

public @interface RestrictedInheritance {
    String explanation();

    String link();

    String allowedOnPath() default "";

    Class<?>[] allowlistAnnotations() default {};
}
