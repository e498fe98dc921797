package app.compat;

/** A clock: wall time and time since boot, in milliseconds. */
public interface TaskScheduler {

    long currentTimeMillis();

    long elapsedRealtime();
}
