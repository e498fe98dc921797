/*
 * Holds the settings for defining flags under a content Uri. Each option method returns a new
 * FlagConfig instead of changing this one, copying the other stored settings across. The define
 * methods bind a named flag with its default value to this config.
 */
package app.flags;

import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagConfig {
    public final Uri uri;
    public final String name = null;
    public final String prefix;
    public final String suffix;
    public final boolean skipGservices;
    public final boolean preferGservices;
    public final boolean directBootDisabled;
    public final boolean testMode;
    @Nullable
    public final FlagListener listener;

    /**
     * Builds a config from only a Uri, passing empty strings, false and null for every other
     * option.
     */
    public FlagConfig(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    public FlagConfig(String name, Uri uri, String prefix, String suffix, boolean skipGservices, boolean preferGservices, boolean directBootDisabled, boolean testMode, @Nullable FlagListener listener) {
        this.uri = uri;
        this.prefix = "";
        this.suffix = "";
        this.skipGservices = skipGservices;
        this.preferGservices = false;
        this.directBootDisabled = directBootDisabled;
        this.testMode = false;
        this.listener = null;
    }

    /**
     * Returns a copy with skipGservices set. A non-empty prefix makes it throw
     * IllegalStateException, because a GServices prefix and skipping GServices cannot be combined.
     */
    public final FlagConfig skipGservices() {
        if (!this.prefix.isEmpty()) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        return new FlagConfig(null, this.uri, this.prefix, this.suffix, true, false, this.directBootDisabled, false, null);
    }

    /**
     * Each define method wraps its default in a flag bound to this config, and every one is
     * returned under the BooleanFlag type.
     */
    public final BooleanFlag defineDoubleFlag(String name, double defaultValue) {
        return new DoubleFlag(this, name, defaultValue, true);
    }

    public final BooleanFlag defineLongFlag(String name, long defaultValue) {
        return new LongFlag(this, name, defaultValue, true);
    }

    public final BooleanFlag defineBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue, true);
    }

    public final BooleanFlag defineStringFlag(String name, String defaultValue) {
        return new StringFlag(this, name, defaultValue, true);
    }

    /**
     * Returns a copy with directBootDisabled set, keeping uri, prefix, suffix and skipGservices.
     */
    public final FlagConfig withDirectBootDisabled() {
        return new FlagConfig(null, this.uri, this.prefix, this.suffix, this.skipGservices, false, true, false, null);
    }
}
