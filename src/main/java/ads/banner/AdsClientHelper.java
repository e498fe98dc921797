package ads.banner;

public class AdsClientHelper {
}
