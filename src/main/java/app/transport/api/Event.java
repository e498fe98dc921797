package app.transport.api;

import Annotations.Nullable;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

/**
 * The event to be transported
 *
 * @param <T> The type of the object for the event to send (the payload)
 */
@AutoValue
public abstract class Event<T> {

  /**
   * Returns the data payload for this event
   */
  public abstract T getPayload();

  /**
   * Returns the priority of delivery for this event
   */
  public abstract Priority getPriority();

  /**
   * Returns the code associated with this event, or null if none was given
   */
  @Nullable
  public abstract Integer getCode();

  /**
   * Creates a very low priority event
   *
   * @param payload the data payload
   */
  public static <T> Event<T> ofVeryLow(T payload) {
    // The generated constructor takes code, payload, then priority; a null code makes getCode
    // return null.
    return new AutoValue_Event<>(null, payload, Priority.VERY_LOW);
  }

  /**
   * Creates a default priority event
   *
   * @param payload the data payload
   */
  public static <T> Event<T> ofDefault(T payload) {
    // No code is given, so getCode returns null for this event.
    return new AutoValue_Event<>(null, payload, Priority.DEFAULT);
  }

  /**
   * Creates a highest priority event
   *
   * @param payload the data payload
   */
  public static <T> Event<T> ofHighest(T payload) {
    // No code is given, so getCode returns null for this event.
    return new AutoValue_Event<>(null, payload, Priority.HIGHEST);
  }

  /**
   * Creates a very low priority event with a code
   *
   * @param code the event code
   * @param payload the data payload
   */
  public static <T> Event<T> ofCodeVeryLow(int code, T payload) {
    // The int code is boxed to Integer, so getCode never returns null for these events.
    return new AutoValue_Event<>(code, payload, Priority.VERY_LOW);
  }

  /**
   * Creates a default priority event with a code
   *
   * @param code the event code
   * @param payload the data payload
   */
  public static <T> Event<T> ofCodeDefault(int code, T payload) {
    return new AutoValue_Event<>(code, payload, Priority.DEFAULT);
  }

  /**
   * Creates a highest priority event with a code
   *
   * @param code the event code
   * @param payload the data payload
   */
  public static <T> Event<T> ofCodeHighest(int code, T payload) {
    return new AutoValue_Event<>(code, payload, Priority.HIGHEST);
  }
}
