/*
 * Forwards a dialog's cancel event to the DialogController given at construction by calling its
 * onDialogCancelled.
 */
package app.ads3;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogController owner;

    public CancelListener(DialogController dialogController) {
        this.owner = dialogController;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.onDialogCancelled();
    }
}
