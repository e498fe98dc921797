/*
 * Bundles a register method, its matching unregister method and a Runnable stored as onRelease,
 * all typed for Api.AnyClient, in final fields. The constructor stores them as given without
 * checks, so the NonNull markers are the only sign that null is not expected.
 */
package api.client;

import markers.NonNull;

public final class RegistrationRequest {
  public final com.google.android.gms.common.api.internal.RegisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> register;
  public final com.google.android.gms.common.api.internal.UnregisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregister;
  public final Runnable onRelease;

  public RegistrationRequest(
      @NonNull com.google.android.gms.common.api.internal.RegisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> registerListenerMethod,
      @NonNull com.google.android.gms.common.api.internal.UnregisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregisterListenerMethod,
      @NonNull Runnable onRelease) {
    this.register = registerListenerMethod;
    this.unregister = unregisterListenerMethod;
    this.onRelease = onRelease;
  }
}
