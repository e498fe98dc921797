/*
 * Declares an empty annotation type with no elements, marked as public API.
 */
package app.compat;

import annotation.PublicApi;

@PublicApi
public @interface InternalMarker {
}
