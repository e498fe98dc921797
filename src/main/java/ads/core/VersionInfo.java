/*
 * Holds a major, minor and micro version number, set once in the constructor and read through
 * getters; toString joins them as major.minor.micro.
 */
package ads.core;

import Annotations.NonNull;

import java.util.Locale;

public class VersionInfo {
    public final int microVersion;

    public final int minorVersion;

    public final int majorVersion;

    @Override
    @NonNull
    public String toString() {
        // Locale.US keeps plain ASCII digits whatever the default locale; for example
        // VersionInfo(1, 2, 3) prints "1.2.3".
        return String.format(Locale.US, "%d.%d.%d", this.majorVersion, this.minorVersion, this.microVersion);
    }

    public int getMicroVersion() {
        return this.microVersion;
    }

    public int getMinorVersion() {
        return this.minorVersion;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    /**
     * Arguments come in major, minor, micro order, unlike the order the fields are declared in.
     */
    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }
}
