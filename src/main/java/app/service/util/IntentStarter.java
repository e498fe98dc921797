/*
 * Starts an activity for result from a LifecycleFragment when execute runs, and does nothing when
 * no intent was given; the request code it uses is 2.
 */
package app.service.util;

import android.content.Intent;

import api.client.LifecycleFragment;

public final class IntentStarter extends OutlineAdapter {
    public final Intent intent;
    public final LifecycleFragment fragment;

    public IntentStarter(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        if (this.intent != null)
            this.fragment.startActivityForResult(this.intent, 2);
    }
}
