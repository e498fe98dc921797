/*
 * Single-method interface that reports readiness through isReady.
 */
package app.service.util;

import app.compat.SdkVisibility;

@SdkVisibility
public interface ReadyCheck {
  boolean isReady();
}
