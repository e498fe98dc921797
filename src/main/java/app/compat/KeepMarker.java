/*
 * An empty class whose only content is its two class annotations.
 */
package app.compat;

import annotation.PublicApi;

@SdkVisibility
@PublicApi
public class KeepMarker {
}
