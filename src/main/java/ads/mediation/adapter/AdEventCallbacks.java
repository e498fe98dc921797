package ads.mediation.adapter;

/**
 * Shared event set that the impression, full-screen, rewarded, app-open and failure listeners
 * extend.
 */
public interface AdEventCallbacks {


    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    void onOpened();

    /**
     * Called when the user is about to return to the application after clicking on an ad.
     */
    void onClosed();

    /**
     * Called when the ad will cause the user to leave the application.
     */
    void onLeftApplication();

    /**
     * Called when an ad is clicked.
     */
    void onClicked();
}
