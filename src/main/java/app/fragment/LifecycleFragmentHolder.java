package app.fragment;

import java.util.LinkedList;

/**
 * Holds a fragment's lifecycle delegate once it exists, and the lifecycle steps queued until then
 * (PendingStepsRunner runs them).
 */
public abstract class LifecycleFragmentHolder {

    private LifecycleDelegate delegate;
    private LinkedList<LifecycleStep> pendingSteps;

    public static LifecycleDelegate getDelegate(LifecycleFragmentHolder holder) {
        return holder.delegate;
    }

    public static void setDelegate(LifecycleFragmentHolder holder, LifecycleDelegate delegate) {
        holder.delegate = delegate;
    }

    public static LinkedList<LifecycleStep> getPendingSteps(LifecycleFragmentHolder holder) {
        return holder.pendingSteps;
    }

    public static void setPendingSteps(LifecycleFragmentHolder holder, LinkedList<LifecycleStep> steps) {
        holder.pendingSteps = steps;
    }
}
