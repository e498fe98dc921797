package app.certificates;

/**
 * The code that ForceNullResultContinuation reads. The tree shows no value for it and its one reader
 * drops it, so it is 0 here.
 */
final class TaskSource {
    static final int CODE = 0;

    private TaskSource() {
    }
}
