package ads.banner;

/** The size of an ad as an ad manager takes it. */
public class AdSize {
}
