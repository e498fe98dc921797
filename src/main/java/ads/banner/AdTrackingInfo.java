package ads.banner;

public class AdTrackingInfo {
}
