package consent;

/**
 * Placeholder type for the unused parameter of the {@link ConsentRequestParameters} constructor.
 */
public final class RequestParametersAccessMarker {
}
