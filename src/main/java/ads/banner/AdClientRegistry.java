package ads.banner;

public class AdClientRegistry {
}
