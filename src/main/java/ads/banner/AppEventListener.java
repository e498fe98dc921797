package ads.banner;

public class AppEventListener {
}
