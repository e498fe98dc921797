package ads.banner;

public class SecondaryCallback {
}
