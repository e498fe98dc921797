/*
 * Wraps a ready-made Dialog in a DialogFragment so a FragmentManager can show it. The factories
 * store the dialog after clearing its own listeners, onCreateDialog hands that dialog back, and
 * onCancel forwards cancellation to the optional listener.
 */
package app.certificates;

import annotation.NonNull;
import annotation.Nullable2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.service.util.Preconditions;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    @Nullable2
    public Dialog defaultDialog;

    @NonNull
    public static AlertDialogFragment newInstance(@NonNull Dialog dialog) {
        return newInstanceWithListener(dialog, null);
    }

    @NonNull
    public static AlertDialogFragment newInstanceWithListener(@NonNull Dialog dialog, @Nullable2 DialogInterface.OnCancelListener cancelListener) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Dialog inner = Preconditions.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        // Cleared so the dialog keeps no earlier listeners; DialogFragment handles cancel and
        // dismiss itself, and the caller's cancel handling goes through cancelListener.
        inner.setOnCancelListener(null);
        inner.setOnDismissListener(null);
        fragment.dialog = inner;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable2 Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // If no dialog was stored, as with a fragment built by the plain constructor, the fragment
        // stops showing as a dialog. It then builds one empty AlertDialog from the activity and
        // reuses it on later calls.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
            }
            dialog = this.defaultDialog;
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable2 String tag) {
        super.show(manager, tag);
    }
}
