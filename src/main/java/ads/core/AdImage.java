package ads.core;

/** An image asset of an ad. */
public abstract class AdImage {
}
