package app.transport.api;

/**
 * Sender of events to the endpoint intended for the transport.
 *
 * @param <T> The type of the object for the event to send (the payload)
 */
public interface Transport<T> {

  /**
   * Schedules an event to be sent to the configured endpoint
   *
   * @param event to be sent
   */
  void schedule(Event<T> event);

  /**
   * Sends an event to the configured endpoint
   *
   * @param callback fired with a nullable exception
   * @param event to be sent
   */
  void send(Event<T> event, FailureCallback callback);
}
