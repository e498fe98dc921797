package ads.banner;

public class RemoteAdManager {
}
