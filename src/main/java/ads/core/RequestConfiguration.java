/*
 * Holds request settings: a child-directed tag, an under-age-of-consent tag, a max content rating
 * and test device ids. Instances come only from Builder.build, since the constructor is private.
 * The Builder setters check each value: a bad one is logged through i60.OooO0oO and ignored,
 * keeping the previous value. toBuilder feeds the stored values back through those same setters,
 * so a round trip keeps them.
 */
package ads.core;

import Annotations.NonNull;

import com.google.android.gms.internal.ads.i60;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class RequestConfiguration {

    /**
     * Source-retention marker for the int tag, which takes the values -1, 0 or 1 declared below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagForChildDirectedTreatment {}

    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;

    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;

    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TagForUnderAgeOfConsent {}

    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;

    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;

    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MaxAdContentRatingValue {}

    @NonNull
    public static final String MAX_AD_CONTENT_RATING_UNSPECIFIED = "";

    @NonNull
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    @NonNull
    public static final String MAX_AD_CONTENT_RATING_T = "T";

    @NonNull
    public static final String MAX_AD_CONTENT_RATING_PG = "PG";

    @NonNull
    public static final String MAX_AD_CONTENT_RATING_MA = "MA";

    /**
     * Lists MA, T, PG, G in that order; Arrays.asList gives a fixed-size list, so add or remove on
     * it throws UnsupportedOperationException.
     */
    @NonNull
    public static final List AD_CONTENT_RATING_ORDER = Arrays.asList(new String[]{MAX_AD_CONTENT_RATING_MA, MAX_AD_CONTENT_RATING_T, MAX_AD_CONTENT_RATING_PG, MAX_AD_CONTENT_RATING_G});
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    /**
     * Null means unspecified; getMaxAdContentRating maps it to the empty constant.
     */
    @Nullable public final String maxAdContentRating;
    /**
     * Raw List, filled by build with a fresh ArrayList so later Builder changes do not reach this
     * instance.
     */
    public final List testDeviceIds;

    public int getTagForChildDirectedTreatment() {
        return this.tagForChildDirectedTreatment;
    }

    @NonNull
    public String getMaxAdContentRating() {
        String str = this.maxAdContentRating;
        return str == null ? MAX_AD_CONTENT_RATING_UNSPECIFIED : str;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    @NonNull
    public List<String> getTestDeviceIds() {
        // Returns a new ArrayList on each call, so editing the result leaves this configuration
        // unchanged.
        return new ArrayList(this.testDeviceIds);
    }

    private RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    @NonNull
    public RequestConfiguration.Builder toBuilder() {
        Builder builder = new Builder();
        builder.setTagForChildDirectedTreatment(this.tagForChildDirectedTreatment);
        builder.setTagForUnderAgeOfConsent(this.tagForUnderAgeOfConsent);
        // A null rating is passed back to setMaxAdContentRating, which keeps it null.
        builder.setMaxAdContentRating(this.maxAdContentRating);
        builder.setTestDeviceIds(this.testDeviceIds);
        return builder;
    }

    public static class Builder {
        /**
         * Both tags start at -1, the UNSPECIFIED value.
         */
        public int tagForChildDirectedTreatment = -1;
        public int tagForUnderAgeOfConsent = -1;
        @Nullable public String maxAdContentRating = null;
        /**
         * The list object never changes; setTestDeviceIds replaces its contents.
         */
        public final List testDeviceIds = new ArrayList();

        @NonNull
        public RequestConfiguration.Builder setTagForChildDirectedTreatment(@TagForChildDirectedTreatment int tagForChildDirectedTreatment) {
            // Any other value, e.g. 2, is only logged, and the earlier value stays; the builder is
            // still returned for chaining.
            if (tagForChildDirectedTreatment == TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED || tagForChildDirectedTreatment == TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE || tagForChildDirectedTreatment == TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE) {
                this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
            } else {
                i60.OooO0oO("Invalid value passed to setTagForChildDirectedTreatment: " + tagForChildDirectedTreatment);
            }
            return this;
        }

        @NonNull
        public RequestConfiguration.Builder setTagForUnderAgeOfConsent(int tagForUnderAgeOfConsent) {
            if (tagForUnderAgeOfConsent == TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED || tagForUnderAgeOfConsent == TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE || tagForUnderAgeOfConsent == TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE) {
                this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            } else {
                i60.OooO0oO("Invalid value passed to setTagForUnderAgeOfConsent: " + tagForUnderAgeOfConsent);
            }
            return this;
        }

        @NonNull
        public RequestConfiguration.Builder setMaxAdContentRating(@Nullable String maxAdContentRating) {
            // Null or the empty string resets the rating to null. Only exact, case-sensitive G,
            // PG, T or MA is stored; a value such as "pg" is logged and the old rating kept.
            if (maxAdContentRating != null && !MAX_AD_CONTENT_RATING_UNSPECIFIED.equals(maxAdContentRating)) {
                if (!MAX_AD_CONTENT_RATING_G.equals(maxAdContentRating) && !MAX_AD_CONTENT_RATING_PG.equals(maxAdContentRating) && !MAX_AD_CONTENT_RATING_T.equals(maxAdContentRating) && !MAX_AD_CONTENT_RATING_MA.equals(maxAdContentRating)) {
                    i60.OooO0oO("Invalid value passed to setMaxAdContentRating: ".concat(String.valueOf(maxAdContentRating)));
                }
                else {
                    this.maxAdContentRating = maxAdContentRating;
                }
            } else {
                this.maxAdContentRating = null;
            }
            return this;
        }

        @NonNull
        public RequestConfiguration.Builder setTestDeviceIds(@Nullable List<String> testDeviceIdList) {
            // Clearing first makes each call replace the list rather than append; a null argument
            // leaves it empty.
            this.testDeviceIds.clear();
            if (testDeviceIdList != null) {
                this.testDeviceIds.addAll(testDeviceIdList);
            }
            return this;
        }

        @NonNull
        public RequestConfiguration build() {
            return new RequestConfiguration(this.tagForChildDirectedTreatment, this.tagForUnderAgeOfConsent, this.maxAdContentRating, new ArrayList(this.testDeviceIds));
        }
    }
}
