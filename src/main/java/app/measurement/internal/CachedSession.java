package app.measurement.internal;

/** The screen a session is on: its name, class and id, as logged with the session's events. */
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
