package app.measurement.internal;

/**
 * Debug logger for the measurement module.
 */
public final class DebugLogger {

  /**
   * Writes the message at debug level through the service's logger.
   */
  public static void logMessage(AppContextHolder2 measurementService, String message) {
    measurementService.getLogger().debug().log(message);
  }
}
