package ads.mediation.adapter;

/**
 * Adds only an impression event to AdEventCallbacks.
 */
public interface ImpressionListener extends AdEventCallbacks {
    /** Called when the ad has been recorded for impression. */
    void onImpression();

}
