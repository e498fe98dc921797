/*
 * Publishes one OAuth scope string for first-party games access as a constant; the class holds
 * nothing else.
 */
package app.certificates;

import nullness.NonNull;

import annotation.PublicApi;

import app.service.util.MainBinding;

/**
 * 第一方 OAuth 权限范围。
 */
@PublicApi
@MainBinding
public class FirstPartyScopes {

  @NonNull
  @PublicApi
  public static final String FIRST_PARTY_SCOPE = "https://www.googleapis.com/auth/games.firstparty";
}
