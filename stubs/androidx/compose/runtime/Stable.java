// Stand-in for Compose runtime's @Stable marker (Compose is not on the class path here).
package androidx.compose.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Stable {
}
