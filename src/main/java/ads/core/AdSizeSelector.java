/*
 * Picks, from a list of candidate ad sizes, the one with the largest width times height that fits
 * a target size, or null if none fits. Fixed targets are first turned back into dp by dividing
 * their pixel size by screen density. Adaptive and inline targets keep their dp width and stored
 * max height. Each candidate must pass a width window and then a height rule chosen by the kind of
 * target.
 */
package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;

import com.google.android.gms.internal.ads.bh;

import java.util.List;

import ads.banner.AdComponentsHolder;

public class AdSizeSelector {
    public static final double WIDTH_TOLERANCE = 0.5; // 50%
    public static final double HEIGHT_TOLERANCE = 0.7; // 70%

    /**
     * Select the best ad size for the pull ad response.
     */
    @Nullable2
    public static AdSize selectBestAdSize(@NonNull Context context, @NonNull AdSize targetAdSize,
                                          @NonNull List<AdSize> adSizeList) {
        // A null list or target yields null despite the annotations; null entries inside the list
        // are skipped below.
        if (adSizeList == null || targetAdSize == null) {
            return null;
        }
        // Adaptive and inline targets skip conversion because their height is 0 and their limits
        // live in the max-height fields.
        boolean isAdaptiveAdSize = targetAdSize.isInline() || targetAdSize.isAdaptive();
        if (!isAdaptiveAdSize) {
            // Get the actual pixel size for the target ad.
            float density = context.getResources().getDisplayMetrics().density;
            // For a fixed target on density 2.0, pixel values 640 and 100 round back to a 320 by
            // 50 target.
            int width = Math.round(targetAdSize.getWidthInPixels(context) / density);
            int height = Math.round(targetAdSize.getHeightInPixels(context) / density);
            targetAdSize = new AdSize(width, height);
        }
        AdSize result = null;
        for (AdSize adSize : adSizeList) {
            if (adSize == null) {
                continue;
            }
            
            int targetWidth = targetAdSize.getWidth();
            int adWidth = adSize.getWidth();
            int targetHeight = targetAdSize.getHeight();
            int adHeight = adSize.getHeight();

            // Filter the ad size.
            if ((targetWidth * WIDTH_TOLERANCE > adWidth) || targetWidth < adWidth) {
                continue;
            }
            boolean isHeightValid;
            if (targetAdSize.isAdaptive()) {
                int maxHeight = targetAdSize.getAdaptiveMaxHeight();
                // The minimum width and height for adaptive matches come from
                // AdComponentsHolder.getZgComponent via OooO0O0 with the bh keys, cast to Integer.
                int minAdaptiveWidth = ((Integer)(AdComponentsHolder.getZgComponent()).
                        OooO0O0(bh.oo0OOoo)).intValue();
                if (minAdaptiveWidth > adWidth) {
                    continue;
                }
                int minAdaptiveHeight = ((Integer)(AdComponentsHolder.getZgComponent()).
                        OooO0O0(bh.o0O0OoO)).intValue();
                if (minAdaptiveHeight > adHeight || maxHeight < adHeight) {
                    continue;
                }
            }
            else {
                // Fixed targets accept heights from 70% of the target up to the target, e.g. 35 to
                // 50 for height 50. Inline targets accept any height up to inlineMaxHeight.
                isHeightValid = ((!targetAdSize.isInline())
                        ? ((targetHeight * HEIGHT_TOLERANCE <= adHeight) 
                            && targetHeight >= adHeight) :
                        targetAdSize.getInlineMaxHeight() >= adHeight);
                if (!isHeightValid) {
                    continue;
                }
            }
            
            // Because equal areas pass the <= test, the later of two tied candidates wins.
            if (result == null || result.getWidth() * result.getHeight() <=
                    adSize.getWidth() * adSize.getHeight()) {
                result = adSize;
            }
        }
        return result;
    }
}
