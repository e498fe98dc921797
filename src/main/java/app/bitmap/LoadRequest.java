package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.cache.MemoryCache;

import bitmappool.BitmapPool;

/**
 * Allocates the bitmaps a plan asks for and puts them in the pool, until the plan is used up, the
 * pool is full or the request is cancelled.
 */
public final class LoadRequest implements Runnable {

    private final MemoryCache memoryCache;
    private final BitmapPool pool;
    private final LoadPlan plan;
    private volatile boolean cancelled;

    public LoadRequest(MemoryCache memoryCache, BitmapPool pool, LoadPlan plan) {
        this.memoryCache = memoryCache;
        this.pool = pool;
        this.plan = plan;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        while (!cancelled && !plan.isDepleted()) {
            SizeKey key = plan.takeNext();
            int size = BitmapLoader.sizeOf(key);
            if (pool.getCurrentSize() + size > pool.getMaxSize()) {
                return;
            }
            pool.put(Bitmap.createBitmap(key.getWidth(), key.getHeight(), key.getConfig()));
        }
    }
}
