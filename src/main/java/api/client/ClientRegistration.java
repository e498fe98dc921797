package api.client;

/**
 * Holds an {@link ApiCall} together with a client id and its options.
 */
public final class ClientRegistration {
  public final ApiCall api;
  public final int clientId;
  /**
   * The wildcard lets one registration hold options of any parameterized type.
   */
  public final com.google.android.gms.common.api.GoogleApi<?> apiOptions;

  public ClientRegistration(ApiCall api, int clientId, com.google.android.gms.common.api.GoogleApi<?> apiOptions) {
    this.api = api;
    this.clientId = clientId;
    this.apiOptions = apiOptions;
  }
}
