/*
 * One deferred lifecycle call: getStep gives its number and run performs it.
 */
package app.fragment;

public interface LifecycleStep {
    int getStep();

    void run(LifecycleDelegate lifecycleDelegate);
}
