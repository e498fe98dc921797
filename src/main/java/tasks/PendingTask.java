package tasks;

/** A task handed to the callback4 result listeners. */
public interface PendingTask {
}
