/*
 * Compile-time constants for a release build: debug disabled, library package name, build type and
 * version name.
 */
package app.mediation.facebook;

public final class FacebookMediationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.google.ads.mediation.facebook";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.14.0.0";
}
