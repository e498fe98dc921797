package app.measurement.internal;

/** What a DelayedTask posts: when it fires, the task's schedule is cleared and the task runs. */
public final class DelayedTaskRunnable implements Runnable {
    public final DelayedTask task;
    public final ComponentProvider provider;

    public DelayedTaskRunnable(DelayedTask task, ComponentProvider provider) {
        this.task = task;
        this.provider = provider;
    }

    @Override
    public final void run() {
        DelayedTask.clearScheduledTime(task, 0L);
        task.run();
    }
}
