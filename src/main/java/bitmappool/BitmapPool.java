package bitmappool;

/** Glide's bitmap pool, with the bytes it holds now. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {

    long getCurrentSize();
}
