/*
 * Deprecated ad lifecycle callbacks: failures arrive as an int code, and the reward callback
 * receives an AdError.
 */
package app.listener;

import annotation.NonNull;

import ads.core.AdError;

@Deprecated
public interface AdEventListener {
   void onAdLoaded();

   @Deprecated
   void onAdFailedCode(int errorCode);

   void onAdOpened();

   void onAdClosed();

   void onUserEarnedReward(@NonNull AdError error);

   void onAdClicked();
}
