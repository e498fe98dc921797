package ads.banner;

/** Settings handed to a search ad. */
public class AdSettings {
}
