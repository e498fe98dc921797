package app.ads3;

/** Holds the ad formats for the service locator. */
public class AdFormatStore {
}
