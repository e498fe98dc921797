/*
 * Mutable holder of blur offsets and padding, all starting at zero, with alpha 32.
 */
package app.ads.overlay;

public final class BlurSettings {

  public int offsetX = 0;

  public int offsetY = 0;

  public int padding = 0;

  public int alpha = 32;
}
