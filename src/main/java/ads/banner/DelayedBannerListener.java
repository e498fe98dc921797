package ads.banner;

public class DelayedBannerListener {
}
