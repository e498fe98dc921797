package app.measurement.internal;

/** Config values the measurement component keeps; the stored flag is null until one is stored. */
public final class PersistedConfig {
    private Boolean storedFlag;

    public final Boolean getStoredFlag() {
        return storedFlag;
    }
}
