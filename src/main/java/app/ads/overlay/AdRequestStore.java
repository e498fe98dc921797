package app.ads.overlay;

/** Holds the ad requests for the service locator. */
public class AdRequestStore {
}
