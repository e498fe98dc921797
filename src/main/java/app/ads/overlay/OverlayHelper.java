/*
 * Empty final class with no declared fields or methods.
 */
package app.ads.overlay;

public final class OverlayHelper {
}
