/*
 * Deprecated subtype of VersionInfo that adds no state of its own.
 */
package ads.mediation.adapter;

import ads.core.VersionInfo;

@Deprecated
public final class CustomAdSize extends VersionInfo {
    /**
     * Constructs a CustomAdSize object.
     */
    public CustomAdSize(int width, int height, int customAdType) {
        // Forwards the three ints in the same order.
        super(width, height, customAdType);
    }
}
