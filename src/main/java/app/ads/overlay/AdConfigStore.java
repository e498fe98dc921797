package app.ads.overlay;

/** Holds the ads configuration for the service locator. */
public class AdConfigStore {
}
