package ads.mediation.adapter;

/**
 * Receives the immersive mode state as a single boolean on each update.
 */
public interface ImmersiveModeListener {

    /**
     *
     * @param immersiveModeEnabled Determines whether Immersive Mode is enabled.
     */
    void onImmersiveModeUpdated(boolean immersiveModeEnabled);
}
