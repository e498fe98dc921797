package meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The Kotlin compiler's description of a class file: kind, version and the encoded declarations. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    String[] d1() default {};

    String[] d2() default {};

    int k() default 1;

    int[] mv() default {};

    int xi() default 0;
}
