package api.client;

/** Marker type used only to select a {@link TaskApiCall.Builder} constructor. */
public final class ApiCallUtils {
}
