package api.client;

import markers.NonNull;

/**
 * Holds the paired register and unregister methods and a release runnable. All three are marked
 * non-null and are fixed at construction.
 */
public final class RegistrationRequest {
  public final com.google.android.gms.common.api.internal.OooOOO0_2<com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, ?> register;
  public final com.google.android.gms.common.api.internal.OooOo00_2<com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, ?> unregister;
  public final Runnable onRelease;

  public RegistrationRequest(
      @NonNull com.google.android.gms.common.api.internal.OooOOO0_2<com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, ?> registerListenerMethod,
      @NonNull com.google.android.gms.common.api.internal.OooOo00_2<com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, ?> unregisterListenerMethod,
      @NonNull Runnable onRelease) {
    this.register = registerListenerMethod;
    this.unregister = unregisterListenerMethod;
    this.onRelease = onRelease;
  }
}
