package app.ads3;

import android.content.Context;

/**
 * Captures the notifier and context so initialize can run later on whichever thread or handler
 * executes this task.
 */
public final class DelayedInitTask implements Runnable {
    public final OfflineNotifier target;
    public final Context         context;
    public final String          adapterName;   // always the literal "admob"

    public DelayedInitTask(OfflineNotifier target, Context context, String adapterName) {
        // the third constructor arg is ignored (always replaced by the literal "admob")
        this.target = target;
        this.context = context;
        this.adapterName = "admob";
    }

    @Override
    public final void run() {
        target.initialize(context, adapterName);
    }
}
