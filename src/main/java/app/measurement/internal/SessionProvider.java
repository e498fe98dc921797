package app.measurement.internal;

/**
 * Holds the screen session of the activity in front, if any; the screen id of a session it makes
 * counts up from 1.
 */
public final class SessionProvider {
    private CachedSession current;
    private long lastScreenId;

    /** The current session; with create set and none current, a new unnamed one. */
    public final synchronized CachedSession getCachedSession(boolean create) {
        if (current == null && create) {
            current = new CachedSession(null, null, ++lastScreenId);
        }
        return current;
    }
}
