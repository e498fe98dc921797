package ads.mediation.adapter;

/**
 * Marker interface.
 */
@Deprecated
public interface LegacyAdMarker {

}
