package ads.banner;

public class AdSize {
}
