package ads.core;

/** Hears ad errors. */
public interface AdErrorCallback {
    void onAdError(AdError error);
}
