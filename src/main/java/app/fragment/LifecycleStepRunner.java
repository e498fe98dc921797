package app.fragment;

/** Told when the delegate exists, to run the steps queued before it. */
public interface LifecycleStepRunner {

    void runAll(LifecycleDelegate delegate);
}
