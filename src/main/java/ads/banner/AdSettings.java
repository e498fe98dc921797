package ads.banner;

public class AdSettings {
}
