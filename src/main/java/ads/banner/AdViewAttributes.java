package ads.banner;

public class AdViewAttributes {
}
