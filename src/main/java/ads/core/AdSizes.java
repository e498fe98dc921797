/*
 * Static factory that builds an AdSize from width, height and name.
 */
package ads.core;

/** Makes ad sizes. */
public final class AdSizes {
    public static AdSize create(int width, int height, String name) {
        return new AdSize(width, height, name);
    }
}
