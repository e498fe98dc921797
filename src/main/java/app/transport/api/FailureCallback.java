package app.transport.api;

import Annotations.Nullable;

/**
 * Provides a call back if needed
 */
public interface FailureCallback {
  /**
   * @param e if the event failed, otherwise null
   */
  void onError(@Nullable Exception e);
}
