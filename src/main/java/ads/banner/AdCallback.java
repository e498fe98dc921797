package ads.banner;

public class AdCallback {
}
