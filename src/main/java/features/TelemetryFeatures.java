package features;

import app.certificates.AccountInfo;

/**
 * The feature the client-telemetry API's calls need (TelemetryClient.send sets it on its call) and the
 * features its client requires (TelemetryServiceClient.getRequiredFeatures2).
 */
public final class TelemetryFeatures {
    public static final AccountInfo TELEMETRY_FEATURE = new AccountInfo("client_telemetry", -1, 1L);
    public static final AccountInfo[] TELEMETRY_FEATURES = {TELEMETRY_FEATURE};

    private TelemetryFeatures() {
    }
}
