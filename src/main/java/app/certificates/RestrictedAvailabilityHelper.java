/*
 * Empty public class that carries only the PublicApi and ApiMarker annotations.
 */
package app.certificates;

import annotation.PublicApi;

import app.service.util.ApiMarker;

@PublicApi
@ApiMarker
public class RestrictedAvailabilityHelper {
}
