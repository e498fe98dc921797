package ads.banner;

/** Hears the outcome of a search ad load. */
public class AdLoadCallback {
}
