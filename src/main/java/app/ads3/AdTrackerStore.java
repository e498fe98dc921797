package app.ads3;

/** Holds the ad trackers for the service locator. */
public class AdTrackerStore {
}
