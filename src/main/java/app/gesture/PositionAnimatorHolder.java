package app.gesture;

import annotations.NonNull;

import animation.EmptyViewBinding;

/**
 * Implementations must expose their animator, never null.
 */
public interface PositionAnimatorHolder {

  @NonNull
  EmptyViewBinding getPositionAnimator();
}
