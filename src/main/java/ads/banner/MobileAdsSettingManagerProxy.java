package ads.banner;

public class MobileAdsSettingManagerProxy {
}
