package app.measurement.internal;

/** Config values the measurement component keeps; nothing in the build stores the flag, so it reads null. */
public final class PersistedConfig {
    private Boolean storedFlag;

    public final Boolean getStoredFlag() {
        return storedFlag;
    }
}
