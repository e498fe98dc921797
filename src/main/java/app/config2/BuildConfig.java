package app.config2;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.garnelia.pdfviewer.converter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
