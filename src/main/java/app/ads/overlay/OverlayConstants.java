/*
 * Empty final class; OverlayBlurTask's constructor takes one as an argument.
 */
package app.ads.overlay;

public final class OverlayConstants {
}
