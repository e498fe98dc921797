/*
 * Only records the dialog's state: setters store the title and message, handleTouch counts presses
 * and onDialogCancelled sets a flag. Nothing here shows the dialog or resets these values.
 */
package app.ads3;

import android.content.Context;
import android.view.MotionEvent;

/** The debug dialog of an overlay: its title, message and the touches it has seen. */
public class DialogController {
    public final Context context;
    public final String dialogId;
    public String title;
    public String message;
    public int touchCount;
    public boolean cancelled;

    public DialogController(Context context, String dialogId) {
        this.context = context;
        this.dialogId = dialogId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void handleTouch(MotionEvent event) {
        // getActionMasked strips the pointer index, and later fingers arrive as
        // ACTION_POINTER_DOWN, so only the first finger's press counts and a tap with moves adds
        // one.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCount++;
        }
    }

    public void onDialogCancelled() {
        cancelled = true;
    }
}
