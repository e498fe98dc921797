/*
 * Compile-time constants that mark this as a release build with debugging off.
 */
package app.viewer;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.garnelia.pdfviewer.office";
}
