package ads.banner;

public class BannerAdManagerLoader {
}
