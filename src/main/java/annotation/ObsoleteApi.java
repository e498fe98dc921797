/*
 * Documented annotation for types, itself deprecated, declaring no elements or values.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Deprecated
@Documented
@Target({ElementType.TYPE})
public @interface ObsoleteApi {
}
