package consent;

import Annotations.Nullable2;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import annotation.PublicApi;

/**
 * A set of optional settings for requesting consent information.
 */
public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    @Nullable2
    public final String consentIdentifier;
    @Nullable2
    public final ConsentDebugSettings debugSettings;

    /**
     * Reads the three builder values once, so changing the builder afterwards does not alter this
     * object.
     */
    public ConsentRequestParameters(Builder builder, RequestParametersAccessMarker marker) {
        this.tagForUnderAgeOfConsent = Builder.isTagForUnderAgeOfConsent(builder);
        this.consentIdentifier = Builder.getConsentIdentifier(builder);
        this.debugSettings = Builder.getDebugSettings(builder);
    }

    /**
     * Returns the debug settings if set or null.
     */
    @RecentlyNullable
    public ConsentDebugSettings getDebugSettings() {
        return debugSettings;
    }

    /**
     * Returns true if the app has tagged itself as targeting users under the consent age. Returns false otherwise.
     */
    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    /**
     * Returns the consent identifier if set or null.
     */
    @RecentlyNullable
    public final String getConsentIdentifier() {
        return consentIdentifier;
    }

    public static final class Builder {
        /**
         * Unset fields keep Java defaults: false here and null for the identifier and debug
         * settings.
         */
        public boolean tagForUnderAgeOfConsent;
        @Nullable2
        public String consentIdentifier;
        @Nullable2
        public ConsentDebugSettings debugSettings;

        /** Builds a final {@link ConsentRequestParameters}. */
        @RecentlyNonNull
        public ConsentRequestParameters build() {
            // Each call creates a new, independent parameters object from the current builder
            // state.
            return new ConsentRequestParameters(this, null);
        }

        /**
         * These static accessors are how the constructor reads the builder's fields.
         */
        public static String getConsentIdentifier(Builder builder) {
            return builder.consentIdentifier;
        }

        public static ConsentDebugSettings getDebugSettings(Builder builder) {
            return builder.debugSettings;
        }

        public static boolean isTagForUnderAgeOfConsent(Builder builder) {
            return builder.tagForUnderAgeOfConsent;
        }

        /** Sets the consent identifier. */
        @RecentlyNonNull
        @PublicApi
        public Builder setConsentIdentifier(@Nullable2 String consentIdentifier) {
            // Null is accepted and clears any identifier set earlier.
            this.consentIdentifier = consentIdentifier;
            return this;
        }

        /**
         * Sets the {@link ConsentDebugSettings} to use.
         */
        @RecentlyNonNull
        public Builder setDebugSettings(@Nullable2 ConsentDebugSettings debugSettings) {
            // Null is accepted and means no debug settings are sent. It also clears any earlier
            // value.
            this.debugSettings = debugSettings;
            return this;
        }

        /** Tag users as those under the age of consent. */
        @RecentlyNonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }
    }
}
