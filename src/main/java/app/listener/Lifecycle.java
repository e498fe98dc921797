/*
 * Deprecated interface with three no-argument destroy, pause and resume callbacks.
 */
package app.listener;

@Deprecated
public interface Lifecycle {
   void onDestroy();

   void onPause();

   void onResume();
}
