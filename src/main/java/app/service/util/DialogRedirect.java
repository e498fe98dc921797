package app.service.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import api.client.LifecycleFragment;

/**
 * The positive button of an error dialog: starts the resolution intent for a result (from an activity, a
 * fragment or a lifecycle fragment, whichever the subclass holds) and dismisses the dialog.
 */
public abstract class DialogRedirect implements DialogInterface.OnClickListener {

    public static DialogRedirect createForActivity(Activity activity, Intent intent, int requestCode) {
        return new ActivityResolutionRequest(intent, activity, requestCode);
    }

    public static DialogRedirect createForFragment(Fragment fragment, Intent intent, int requestCode) {
        return new FragmentIntentLauncher(intent, fragment, requestCode);
    }

    public static DialogRedirect createForLifecycleFragment(LifecycleFragment fragment, Intent intent, int requestCode) {
        return new IntentStarter(intent, fragment, requestCode);
    }

    /** Starts the intent from an activity. */
    public void start() {
    }

    /** Starts the intent from a fragment. */
    public void launch() {
    }

    /** Starts the intent from a lifecycle fragment. */
    public void execute() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        start();
        launch();
        execute();
        dialog.dismiss();
    }
}
