package app.measurement.internal;

/**
 * Verbose logger for the measurement module.
 */
public final class VerboseLogger {

  /**
   * Writes the message at verbose level through the service's logger.
   */
  public static void logEvent(AppContextHolder2 measurementService, String message) {
    measurementService.getLogger().verbose().log(message);
  }
}
