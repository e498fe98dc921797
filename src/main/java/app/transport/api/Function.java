package app.transport.api;

/**
 * Contract for creating a new object of type {@code U} for a given input of type {@code T}
 *
 * <p>Used with {@link TransportFactory#getTransport(String, Class, Function)}
 *
 * @param <T> The input type
 * @param <U> The output type
 */
public interface Function<T, U> {
  /**
   * Maps one input to one output; no null handling is declared here.
   */
  U apply(T input);
}
