/*
 * Compile-time constants describing this release build: debug disabled, library package name,
 * empty flavor, and its numeric and display versions.
 */
package app.fab;

public final class FabBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.getbase.floatingactionbutton";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.10.1";
}
