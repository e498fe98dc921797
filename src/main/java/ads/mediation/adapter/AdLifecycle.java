package ads.mediation.adapter;

/**
 * Each method mirrors the matching Activity lifecycle callback. It also carries the AdMarker
 * marker.
 */
@Deprecated
public interface AdLifecycle extends AdMarker {
    /**
     * Handles the {@link android.app.Activity#onDestroy()} event for this ad.
     */
    void onDestroy();

    /**
     * Handles the {@link android.app.Activity#onPause()} event for this ad.
     */
    void onPause();

    /**
     * Handles the {@link android.app.Activity#onResume()} event for this ad.
     */
    void onResume();
}
