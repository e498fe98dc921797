/*
 * Declares the two callbacks an event listener receives: one with a connection result, and one
 * with an account accessor and scopes.
 */
package api.client;

import Annotations.EventCallbackAnnotation;
import Annotations.Nullable2;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.AccountAccessor;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Callbacks for connection events.
 */

@EventCallbackAnnotation
public interface ClientCallbacks {

  void onConnected(ConnectionResult result);

  /**
   * Both arguments are marked nullable, so implementations must handle either being null.
   */
  void onAuthorized(@Nullable2 AccountAccessor accountAccessor, @Nullable2 Set<Scope> scopes);
}
