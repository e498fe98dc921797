package app.compat;

/** Creates clocks. */
public final class TaskSchedulers {

    private TaskSchedulers() {
    }

    /** The device's clock (see ClockFactory). */
    public static TaskScheduler createTaskScheduler() {
        return ClockFactory.getInstance();
    }
}
