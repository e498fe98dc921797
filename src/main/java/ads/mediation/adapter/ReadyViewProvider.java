package ads.mediation.adapter;

/**
 * Adds a readiness check on top of ViewProvider's getView().
 */
public interface ReadyViewProvider extends ViewProvider {
    /**
     * Returns whether the ad is ready.
     */
    boolean isReady();

}
