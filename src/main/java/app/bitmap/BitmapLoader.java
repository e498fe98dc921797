/*
 * Plans and starts bitmap preloading sized to the free bytes in a BitmapPool and a MemoryCache.
 * startLoad cancels any pending request, fills missing configs from the decode format, builds
 * SizeKeys, then gets a LoadPlan from computeAllocation and posts a new LoadRequest on the UI
 * thread. computeAllocation shares the free bytes by key weight and divides each share by that
 * key's bitmap byte size.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.engine.cache.MemoryCache;

import bitmappool.BitmapPool;

import com.bumptech.glide.util.Util;

import annotations.ApiCompatMarker;

public final class BitmapLoader {

    public final BitmapPool pool;
    public final MemoryCache memoryCache;
    public final DecodeFormat decodeFormat;
    /**
     * Holds the latest request; each startLoad call cancels it and then replaces it.
     */
    public LoadRequest pending;

    public BitmapLoader(BitmapPool pool, MemoryCache memoryCache, DecodeFormat decodeFormat) {
        this.pool = pool;
        this.memoryCache = memoryCache;
        this.decodeFormat = decodeFormat;
    }

    /**
     * Byte size of one bitmap with the key's width, height and config, as computed by Glide's
     * Util.
     */
    public static int sizeOf(SizeKey key) {
        return Util.getBitmapByteSize(key.getWidth(), key.getHeight(), key.getConfig());
    }

    // Splits the free space across the keys by weight and turns each share into a bitmap count.
    @ApiCompatMarker
    public LoadPlan computeAllocation(SizeKey... keys) {
        long used = pool.getMaxSize() - pool.getCurrentSize();
        // The memory cache's free space is added to the pool's free space.
        long available = used + (memoryCache.getMaxSize() - memoryCache.getCurrentSize());

        int sum = 0;
        for (SizeKey key : keys) {
            sum += key.getWeight();
        }

        // With 4,000,000 free bytes and weights 1 and 3, the ratio is 1,000,000, so the weight-3
        // key gets 3,000,000 bytes; a 100x100 ARGB_8888 bitmap takes 40,000 bytes, giving 75.
        float ratio = available / (float) sum;
        Map<SizeKey, Integer> counts = new HashMap<>();
        for (SizeKey key : keys) {
            // Integer division drops the remainder, so a share smaller than one bitmap yields a
            // count of zero.
            counts.put(key, Math.round(key.getWeight() * ratio) / sizeOf(key));
        }
        return new LoadPlan(counts);
    }

    public void startLoad(SizeKey.Builder... builders) {
        if (pending != null) {
            pending.cancel();
        }
        SizeKey[] keys = new SizeKey[builders.length];
        for (int i = 0; i < builders.length; i++) {
            SizeKey.Builder builder = builders[i];
            // Builders without a config get ARGB_8888 when the decode format prefers it, otherwise
            // RGB_565.
            if (builder.getConfig() == null) {
                builder.setConfig(decodeFormat == DecodeFormat.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }
            keys[i] = builder.build();
        }
        pending = new LoadRequest(memoryCache, pool, computeAllocation(keys));
        Util.postOnUiThread(pending);
    }
}
