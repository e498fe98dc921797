package ads.banner;

/** The web helper an ad manager is given. */
public class AdWebHelper {
}
