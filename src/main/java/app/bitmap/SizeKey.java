/*
 * Immutable value naming one bitmap size for pre-filling. Outside this package only Builder can
 * make one: it fixes width and height and lets config and weight be set in any order. equals and
 * hashCode use all four fields, so keys work in hash maps and sets.
 */
package app.bitmap;

import android.graphics.Bitmap;

/** A size of bitmap to pre-fill the pool with: width, height, config and its share (weight) of the room. */
public final class SizeKey {

    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final int weight;

    SizeKey(int width, int height, Bitmap.Config config, int weight) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.weight = weight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeKey)) {
            return false;
        }
        SizeKey other = (SizeKey) o;
        // Weight counts too, so two keys for the same bitmap with different shares are not equal.
        return width == other.width && height == other.height && config == other.config
                && weight == other.weight;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        // config is null when the builder never set it, and it then hashes as 0.
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return 31 * result + weight;
    }

    public static class Builder {

        private final int width;
        private final int height;
        private Bitmap.Config config;
        /**
         * Each key weighs 1 unless setWeight says otherwise.
         */
        private int weight = 1;

        public Builder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Bitmap.Config getConfig() {
            return config;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Each call makes a new key from the builder's current values, so one builder can turn out
         * several keys.
         */
        public SizeKey build() {
            return new SizeKey(width, height, config, weight);
        }
    }
}
