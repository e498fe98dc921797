package ads.banner;

public class AdListener {
}
