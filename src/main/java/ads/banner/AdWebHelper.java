package ads.banner;

public class AdWebHelper {
}
