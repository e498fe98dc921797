/*
 * Declares an empty final class that only carries the SdkVisibility annotation.
 */
package app.certificates;

import app.compat.SdkVisibility;

@SdkVisibility
public final class KeepMarker {}
