/*
 * Shows a caller-supplied Dialog inside a DialogFragment: createWithListener stores the dialog and
 * an optional cancel listener, onCreateDialog returns the stored dialog, and onCancel forwards
 * cancellation to that listener.
 */
package app.certificates;

import nullness.NonNull;
import nullness.Nullable2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.service.util.Preconditions;

/**
 * 在 DialogFragment 中展示给定的对话框。
 */
public class ErrorDialogFragment extends DialogFragment {
  public Dialog mDialog;
  public DialogInterface.OnCancelListener mCancelListener;
  @Nullable2 public Dialog mDefaultDialog;

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable2 String tag) {
    super.show(manager, tag);
  }

  /**
   * 创建一个新的由 `dialog` 构成的 DialogFragment 实例。
   * @param dialog 用于展示的主体。
   */
  @NonNull
  public static ErrorDialogFragment create2(@NonNull Dialog dialog) {
    return createWithListener(dialog, null);
  }

  @NonNull
  public static ErrorDialogFragment createWithListener(@NonNull Dialog dialog,
      @Nullable2 DialogInterface.OnCancelListener listener) {
    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    Dialog mDialog = Preconditions.checkNotNullWithMessage(dialog,
        "Cannot display null dialog");
    // Listeners already on the dialog are cleared because DialogFragment attaches its own, so
    // cancellation reaches the caller only through mCancelListener in onCancel.
    mDialog.setOnCancelListener(null);
    mDialog.setOnDismissListener(null);
    fragment.mDialog = mDialog;
    if (listener != null) {
      fragment.mCancelListener = listener;
    }
    return fragment;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialogInterface) {
    if (mCancelListener != null) {
      mCancelListener.onCancel(dialogInterface);
    }
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(@Nullable2 Bundle savedInstanceState) {
    // mDialog is not saved in instance state, so a fragment recreated by the framework reaches
    // here with it null.
    if (mDialog == null) {
      // With no dialog to show, showsDialog is cleared and a blank AlertDialog is returned
      // instead, built once and cached in mDefaultDialog; checkNotNull on getContext requires the
      // fragment to be attached.
      setShowsDialog(false);
      if (mDefaultDialog == null) {
        mDefaultDialog = new AlertDialog.Builder(
                Preconditions.checkNotNull(getContext())).create();
      }
      return mDefaultDialog;
    }
    return mDialog;
  }
}
