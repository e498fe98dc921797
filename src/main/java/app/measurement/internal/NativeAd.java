package app.measurement.internal;

/**
 * What the upload controller's getSettings2 hands out from the holder. No caller in the tree
 * reads a member of it.
 */
public final class NativeAd {
    public final AppContextHolder2 holder;

    public NativeAd(AppContextHolder2 holder) {
        this.holder = holder;
    }
}
