package app.measurement.internal;

/**
 * The screen the app showed last, as the upload controller keeps it per app: its name, its class
 * and its id. (The session side builds these; the controller only stores and reads them.)
 */
public final class CachedSession {
    public final String screenName;
    public final String screenClass;
    public final long screenId;

    public CachedSession(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}
