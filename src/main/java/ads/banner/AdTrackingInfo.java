package ads.banner;

/** Tracking info handed to a search ad. */
public class AdTrackingInfo {
}
