package ads.banner;

public class AdsRuntime {
}
