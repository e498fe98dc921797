package ads.banner;

/** Correlates the ads of one page. */
public class Correlator {
}
