package app.measurement.internal;

/** Counts the work the measurement components have started and not yet stopped. */
public final class SettingsStore {
    private int activeWork;

    public final synchronized void startWork() {
        activeWork++;
    }

    public final synchronized void stopWork() {
        if (activeWork > 0) {
            activeWork--;
        }
    }

    public final synchronized boolean isWorking() {
        return activeWork > 0;
    }
}
