/*
 * Interface for objects that expose a non-null ViewPositionAnimator.
 */
package app.gesture;

import annotations.NonNull;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorHolder {

  @NonNull
  ViewPositionAnimator getPositionAnimator();
}
