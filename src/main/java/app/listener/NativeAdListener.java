/*
 * Extends AdEventListener with one callback that receives a non-null View.
 */
package app.listener;

import annotation.NonNull;

import android.view.View;

@Deprecated
public interface NativeAdListener extends AdEventListener {
   void onViewReady(@NonNull View view);
}
