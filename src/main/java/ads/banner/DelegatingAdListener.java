package ads.banner;

public class DelegatingAdListener {
}
