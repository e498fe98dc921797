package ads;

import annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

/**
 * Decides whether banner rendering is delayed.
 */
public interface BannerRenderingDelegate {
    @KeepName
    boolean shouldDelayBannerRendering(@NonNull Runnable runnable);

}
