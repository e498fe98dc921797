/*
 * Converts a set of Google API Scope objects into an array of their scope URI strings, in the
 * set's iteration order.
 */
package app.compat;

import Annotations.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import annotation.PublicApi;

import app.service.util.Preconditions;

@PublicApi
public final class ScopeStrings {

  /**
   * Converts a Set of Scopes to a String array.
   */
  @PublicApi
  public static @NonNull String[] toScopeStrings(
      @NonNull Set<Scope> scopes) {
    Preconditions.checkNotNullWithMessage(scopes, "scopes can't be null.");
    // Sizing the array to the set's size lets toArray fill it in place; an empty set yields an
    // empty array.
    Scope[] scopeArr = scopes.toArray(new Scope[scopes.size()]);
    Preconditions.checkNotNullWithMessage(scopeArr, "scopes can't be null.");
    String[] scopeStrings = new String[scopeArr.length];
    for (int i = 0; i < scopeArr.length; ++i) {
      scopeStrings[i] = scopeArr[i].getScopeUri();
    }
    return scopeStrings;
  }
}
