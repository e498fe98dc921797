/*
 * Collects OAuth 2.0 scope strings as constants: the short OpenID Connect names, plus URL-form
 * scopes for user info, games, Drive and app state. The class has no behavior.
 */
package app.certificates;

import nullness.NonNull;

import annotation.PublicApi;

public final class OAuthScopes {
  @PublicApi
  @NonNull
  public static final String OPENID_SCOPE = "openid";

  /**
   * PROFILE_SCOPE and EMAIL_SCOPE are the short OpenID Connect names and differ, as strings, from
   * the URL-form userinfo scopes, so comparing scope sets by string treats them as distinct.
   */
  @NonNull
  public static final String PROFILE_SCOPE = "profile";

  @NonNull
  public static final String EMAIL_SCOPE = "email";

  @PublicApi
  @NonNull
  public static final String USERINFO_PROFILE_SCOPE = "https://www.googleapis.com/auth/userinfo.profile";

  @Deprecated
  @NonNull
  public static final String PLUS_LOGIN_SCOPE = "https://www.googleapis.com/auth/plus.login";

  @PublicApi
  @NonNull
  public static final String USERINFO_EMAIL_SCOPE = "https://www.googleapis.com/auth/userinfo.email";

  @NonNull
  public static final String PLUS_ME_SCOPE = "https://www.googleapis.com/auth/plus.me";

  @PublicApi
  @NonNull
  public static final String GAMES_LITE_SCOPE = "https://www.googleapis.com/auth/games_lite";

  /**
   * GAMES_SCOPE and GAMES_LITE_SCOPE are different strings and compare unequal.
   */
  @NonNull
  public static final String GAMES_SCOPE = "https://www.googleapis.com/auth/games";

  @NonNull
  public static final String DATASTORE_SCOPE = "https://www.googleapis.com/auth/datastoremobile";

  @NonNull
  public static final String APP_STATE_SCOPE = "https://www.googleapis.com/auth/appstate";

  @NonNull
  public static final String DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file";

  @PublicApi
  @NonNull
  public static final String DRIVE_SCOPE = "https://www.googleapis.com/auth/drive";

  @NonNull
  public static final String DRIVE_APPDATA_SCOPE = "https://www.googleapis.com/auth/drive.appdata";

  @PublicApi
  @NonNull
  public static final String DRIVE_APPS_SCOPE = "https://www.googleapis.com/auth/drive.apps";
}
