/*
 * Empty default handlers for the success and failure of loading an ad of type AdT.
 */
package ads.core;

import Annotations.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {}
    public void onAdLoaded(@NonNull AdT ad) {}
}
