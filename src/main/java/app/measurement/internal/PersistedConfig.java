package app.measurement.internal;

/** Config values the measurement component keeps; the stored flag is null until one is stored. */
public final class PersistedConfig {
    private volatile Boolean storedFlag;

    public final Boolean getStoredFlag() {
        return storedFlag;
    }

    public final void setStoredFlag(Boolean storedFlag) {
        this.storedFlag = storedFlag;
    }
}
