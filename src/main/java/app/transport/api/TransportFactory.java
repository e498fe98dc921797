package app.transport.api;

import com.google.android.datatransport.Encoding;

/**
 * Entry point for getting clients for a transport implementation
 */
public interface TransportFactory {

  /**
   * Gets a Transport object for the given endpoint with the specified encoding.
   *
   * @param name of the endpoint for the Transport
   * @param type of the payload of the events sent through the client
   * @param encoding for that endpoint
   * @param encoder to turn the object into a byte array
   * @return a Transport for the given endpoint
   */
  <T> Transport<T> getTransport(
      String name, Class<T> type, Encoding encoding, Function<T, byte[]> encoder);

  /**
   * Gets a Transport object for the given endpoint without specifying an encoding.
   *
   * @param name of the endpoint for the Transport
   * @param type of the payload of the events sent through the client
   * @param encoder to turn the object into a byte array
   * @return a Transport for the given endpoint
   */
  @Deprecated
  <T> Transport<T> getTransport(String name, Class<T> type, Function<T, byte[]> encoder);
}
