/*
 * Interface for objects that expose a non-null GestureController.
 */
package app.gesture;

import annotations.NonNull;

import com.alexvasilkov.gestures.GestureController;

public interface ControllerHolder {

    @NonNull
    GestureController getController();

}
