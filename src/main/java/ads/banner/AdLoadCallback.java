package ads.banner;

public class AdLoadCallback {
}
