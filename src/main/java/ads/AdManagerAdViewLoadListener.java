package ads;

import annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Receives a loaded {@link AdManagerAdView}.
 */
public interface AdManagerAdViewLoadListener {
    /**
     * Called with the loaded view, which is declared non-null.
     */
    void onAdViewLoaded(@NonNull AdManagerAdView adView);
}
