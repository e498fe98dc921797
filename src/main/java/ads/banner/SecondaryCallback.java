package ads.banner;

/** A second callback of a lightweight ad manager. */
public class SecondaryCallback {
}
