package app.ads.overlay;

/**
 * Callback invoked when the overlay closes.
 */
public interface OverlayCloseListener {
  /**
   * Takes no arguments, so listeners cannot tell why the overlay closed.
   */
  public void onClose();
}
