/*
 * Holds two strings that are copied from a Builder when build is called. Both default to empty
 * strings, so an AdInfo built without setters returns "" rather than null.
 */
package ads.rewarded;

import nullness.NonNull;

/**
 * Pair of strings built with {@link Builder} and set on a {@link RewardedAd}.
 */
public class AdInfo {
    public final String primary;
    public final String secondary;

    /**
     * The values are copied into final fields, so setter calls on the Builder after build do not
     * change an AdInfo that was already built.
     */
    public AdInfo(Builder builder) {
        primary = Builder.readPrimary(builder);
        secondary = Builder.readSecondary(builder);
    }

    @NonNull
    public String getSecondary() {
        return secondary;
    }

    @NonNull
    public String getPrimary() {
        return primary;
    }

    public static final class Builder {
        /**
         * Because of these empty defaults, the getters return null only if a setter was given
         * null.
         */
        public String primary = "";
        public String secondary = "";

        public static String readPrimary(Builder builder) {
            return builder.primary;
        }

        public static String readSecondary(Builder builder) {
            return builder.secondary;
        }

        /**
         * Build an {@link AdInfo }.
         */
        @NonNull
        public AdInfo build() {
            return new AdInfo(this);
        }

        @NonNull
        public Builder setPrimary(@NonNull String value) {
            primary = value;
            return this;
        }

        @NonNull
        public Builder setSecondary(@NonNull String value) {
            secondary = value;
            return this;
        }
    }
}
