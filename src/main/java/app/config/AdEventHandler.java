/*
 * Callback interface: onAdReceived gets an AdError, while onAdError and the deprecated onAdFailed
 * get message strings.
 */
package app.config;

import annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.core.AdError;

@ParametersAreNonnullByDefault
public interface AdEventHandler {
   void onAdReceived(@NonNull AdError error);

   void onAdError(@NonNull String message);

   @Deprecated
   void onAdFailed(@NonNull String message);
}
