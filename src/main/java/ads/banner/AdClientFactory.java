package ads.banner;

public class AdClientFactory {
}
