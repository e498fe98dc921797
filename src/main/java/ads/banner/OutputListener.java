package ads.banner;

/** Hears the output of an ad manager. */
public class OutputListener {
}
