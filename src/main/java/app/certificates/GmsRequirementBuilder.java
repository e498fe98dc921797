package app.certificates;

import com.google.android.gms.internal.common.zzag;

/**
 * Builds the ConnectionSettings of one package requirement (PackageRequirements): the package name, its
 * minimum version and its two certificate lists.
 */
public final class GmsRequirementBuilder {
    private String packageName;
    private long version = -1L;
    private zzag primary;
    private zzag secondary;

    public GmsRequirementBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public GmsRequirementBuilder setVersion(long version) {
        this.version = version;
        return this;
    }

    public GmsRequirementBuilder setPrimary(zzag primary) {
        this.primary = primary;
        return this;
    }

    public GmsRequirementBuilder setSecondary(zzag secondary) {
        this.secondary = secondary;
        return this;
    }

    /** The requirement as set so far (ConnectionSettings keeps the name and both lists). */
    public ConnectionSettings build() {
        return new ConnectionSettings(packageName, version, primary, secondary, null);
    }
}
