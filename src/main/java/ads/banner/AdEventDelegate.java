package ads.banner;

public class AdEventDelegate {
}
