/*
 * Documented annotation for types, marked deprecated itself, with no elements.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Deprecated
@Documented
@Target({ElementType.TYPE})
public @interface LegacyApi {
}
