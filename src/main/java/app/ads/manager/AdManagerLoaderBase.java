/*
 * Abstract AdLoadCallback typed for AdManagerInterstitialAd results, passed to loads by
 * AdManagerLoadTask.
 */
package app.ads.manager;

import ads.core.AdLoadCallback;

public abstract class AdManagerLoaderBase extends AdLoadCallback<AdManagerInterstitialAd> {}
