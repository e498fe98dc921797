/*
 * Declares an empty final class carrying only the PublicApi and MainBinding annotations.
 */
package app.certificates;

import annotation.PublicApi;

import app.service.util.MainBinding;

@PublicApi
@MainBinding
public final class PlayServicesMarker {}
