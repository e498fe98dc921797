/*
 * Registered by ErrorResolutionRunnable through registerPackageReceiver; when run it calls
 * ErrorDialogHelper.cancelDialog on the holder's callback, then dismisses the updating dialog only
 * if it is still showing.
 */
package api.client;

import android.app.Dialog;

public final class DismissDialogCallback extends ClientAction {
  public final Dialog dialog;
  public final ErrorResolutionRunnable holder;

  public DismissDialogCallback(ErrorResolutionRunnable holder, Dialog dialog) {
    this.holder = holder;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    ErrorDialogHelper.cancelDialog(this.holder.callback);
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }
}
