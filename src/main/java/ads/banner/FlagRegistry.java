package ads.banner;

public class FlagRegistry {
}
