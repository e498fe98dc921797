/*
 * Once given a delegate, stores it on the holder and replays the holder's queued steps against it
 * in list order.
 */
package app.fragment;

import java.util.Iterator;

public final class PendingStepsRunner implements LifecycleStepRunner {
    public final LifecycleFragmentHolder holder;

    public PendingStepsRunner(LifecycleFragmentHolder lifecycleFragmentHolder) {
        this.holder = lifecycleFragmentHolder;
    }

    @Override
    public final void runAll(LifecycleDelegate lifecycleDelegate) {
        // This must come before the loop, because each step reads the delegate back from the
        // holder through getDelegate.
        LifecycleFragmentHolder.setDelegate(this.holder, lifecycleDelegate);
        // Replay every queued step on the new delegate, then drop the queue.
        Iterator it = LifecycleFragmentHolder.getPendingSteps(this.holder).iterator();
        while (it.hasNext()) {
            ((LifecycleStep) it.next()).run(LifecycleFragmentHolder.getDelegate(this.holder));
        }
        // Afterwards the holder's queue is null, so later code must not assume a list is there.
        LifecycleFragmentHolder.getPendingSteps(this.holder).clear();
        LifecycleFragmentHolder.setPendingSteps(this.holder, null);
    }
}
