/*
 * Build constants: the application ID, the build type, and a debug flag set to false.
 */
package app.build;

public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.example.photoeditor";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
