package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import annotation.PublicApi;

import app.consent.internal.DeviceUtils;

/**
 * Debug settings used when requesting consent information.
 */
public class ConsentDebugSettings {
    public final boolean debugDevice;
    public final int debugGeography;

    /**
     * Copies the debug geography out of the builder, so later builder changes do not affect this
     * instance. The debug-device flag arrives already computed by build().
     */
    public ConsentDebugSettings(boolean debugDevice, Builder builder, DebugSettingsAccessMarker marker) {
        this.debugDevice = debugDevice;
        this.debugGeography = Builder.getDebugGeography(builder);
    }

    /**
     * Returns the geography set for testing.
     */
    public int getDebugGeography() {
        return debugGeography;
    }

    /**
     * Returns the indicator of whether device is in debug mode or not.
     */
    public boolean isDebugDevice() {
        return debugDevice;
    }

    /**
     * SOURCE retention means these names exist only at compile time. At runtime debugGeography is
     * a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
  public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;

        int DEBUG_GEOGRAPHY_EEA = 1;

        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    /**
     * A builder for {@link ConsentDebugSettings}.
     */
    public static class Builder {
        public final Context context;
        public final List<String> testDeviceHashedIds = new ArrayList();
        /**
         * Defaults to 0, DEBUG_GEOGRAPHY_DISABLED.
         */
        public int debugGeography = 0;
        public boolean forTesting;

        public Builder(@RecentlyNonNull Context context) {
            // Only the application context is kept, so an Activity passed here is not retained by
            // the builder.
            this.context = context.getApplicationContext();
        }

        /**
         * Adds a hashed device ID; a device whose hashed ID is in this list is treated as a debug device.
         */
        @RecentlyNonNull
        public Builder addTestDeviceHashedId(@RecentlyNonNull String testDeviceHashedId) {
            testDeviceHashedIds.add(testDeviceHashedId);
            return this;
        }

        /**
         * Builds a {@link ConsentDebugSettings}.
         */
        @RecentlyNonNull
        public ConsentDebugSettings build() {
            Context context = this.context;
            Collection collection = this.testDeviceHashedIds;
            // The debug-device flag is fixed at build time from three conditions. Hashed IDs added
            // after build() do not change this instance. An empty ID list leaves only the
            // test-environment check and forTesting. Because of short-circuiting, the hashed
            // device ID is looked up only when the test-environment check is false.
            boolean z = DeviceUtils.isTestEnvironment() || collection.contains(DeviceUtils.getHashedDeviceId(context)) || forTesting;

                    return new ConsentDebugSettings(z, this, null);
        }

        public static int getDebugGeography(Builder builder) {
            return builder.debugGeography;
        }

        /**
         * Sets the geography to use when making consent info requests. By default, this is
         * {@link DebugGeography#DEBUG_GEOGRAPHY_DISABLED}.
         */
        @RecentlyNonNull
        public Builder setDebugGeography(int debugGeography) {
            // No range check is made, so any int is stored, not only DebugGeography values.
            this.debugGeography = debugGeography;
            return this;
        }

        /** Marks the device as a debug device regardless of its hashed ID. */
        @RecentlyNonNull
        @PublicApi
        public Builder setForTesting(boolean forTesting) {
            this.forTesting = forTesting;
            return this;
        }
    }
}
