/*
 * Adds one no-argument onAdShown callback to the deprecated AdEventListener.
 */
package app.listener;

@Deprecated
public interface FullScreenAdListener extends AdEventListener {
   void onAdShown();
}
