/*
 * Extends AdEventListener with a NativeAdMapper callback and a no-argument video-end callback.
 */
package app.listener;

import annotation.NonNull;

import ads.mediation.adapter.NativeAdMapper;

@Deprecated
public interface ExtendedAdListener extends AdEventListener {
   void onPaidEvent(@NonNull NativeAdMapper mapper);

   void onVideoEnd();
}
