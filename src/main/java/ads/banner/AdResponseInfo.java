package ads.banner;

public class AdResponseInfo {
}
