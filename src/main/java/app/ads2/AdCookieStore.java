package app.ads2;

/** Holds the ad cookies for the service locator. */
public class AdCookieStore {
}
