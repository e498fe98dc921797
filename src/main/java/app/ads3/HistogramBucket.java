/*
 * Value object for one named bucket, holding min and max bounds, a percent and a count. equals,
 * hashCode and toString all cover these five fields.
 */
package app.ads3;

import app.service.util.ObjectUtils;

public final class HistogramBucket {
    public final String name;

    public final int count;

    public final double maxBound;

    public final double minBound;

    public final double percent;

    /**
     * Values are stored as given, with no check on bound order or count sign.
     */
    public HistogramBucket(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof HistogramBucket)) {
            return false;
        }
        HistogramBucket histogramBucket = (HistogramBucket) obj;
        // Bounds use ==, so 0.0 equals -0.0 and NaN never matches. Percent uses Double.compare, so
        // NaN matches NaN while 0.0 and -0.0 differ.
        return ObjectUtils.objectEquals(this.name, histogramBucket.name) && this.maxBound == histogramBucket.maxBound && this.minBound == histogramBucket.minBound && this.count == histogramBucket.count && Double.compare(this.percent, histogramBucket.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashAll(this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count));
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this).add("name", this.name).add("minBound", Double.valueOf(this.minBound)).add("maxBound", Double.valueOf(this.maxBound)).add("percent", Double.valueOf(this.percent)).add("count", Integer.valueOf(this.count)).toString();
    }
}
