package app.transport.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.google.android.datatransport";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  public static final int UNSET_VERSION = -1;
  public static final String FLAVOR = "";
}
