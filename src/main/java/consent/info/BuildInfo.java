/*
 * Holds fixed build metadata as constants: a debug flag, build type, library group and version.
 */
package consent.info;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_GROUP = "com.google.firebase";
    public static final String VERSION = "20.2.0";
}
