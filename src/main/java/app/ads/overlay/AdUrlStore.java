package app.ads.overlay;

/** Holds ad urls for the service locator. */
public class AdUrlStore {
}
