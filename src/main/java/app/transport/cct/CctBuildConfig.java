/*
 * Compile-time constants describing a release, non-debug build: package name, build type and
 * version name.
 */
package app.transport.cct;

public final class CctBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.google.android.datatransport.backend.cct";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.1.8";
}
