/*
 * Single-method callback interface for reacting to a back press.
 */
package app.ads.overlay;

public interface OnBackPressedListener {

  void onBackPressed();
}
