/*
 * Starts a stored intent from a fragment for a result, using the stored request code.
 */
package app.service.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class FragmentIntentLauncher extends OutlineAdapter {
    public final Fragment fragment;
    public final Intent intent;
    public final int requestCode;

    public FragmentIntentLauncher(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        // A null intent makes launch do nothing.
        if (intent != null) {
            this.fragment.startActivityForResult(intent, this.requestCode);
        }
    }
}
