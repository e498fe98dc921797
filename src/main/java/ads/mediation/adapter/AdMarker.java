package ads.mediation.adapter;

/**
 * Marker interface for mediation adapters.
 */
@Deprecated
public interface AdMarker {
}
