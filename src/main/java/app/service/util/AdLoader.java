package app.service.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/**
 * The key of one service binding held by ServiceConnectionManager: either a component name or a
 * start action with the package it is bound in, and the bind flags. Equal keys share one binding.
 */
public final class AdLoader {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;
    public final int bindFlags;
    public final boolean useDynamicLookup;

    public AdLoader(ComponentName componentName, int bindFlags) {
        this.action = null;
        this.packageName = null;
        this.componentName = Preconditions.checkNotNull(componentName);
        this.bindFlags = bindFlags;
        this.useDynamicLookup = false;
    }

    public AdLoader(String action, int bindFlags, boolean useDynamicLookup) {
        this(action, "com.google.android.gms", bindFlags, useDynamicLookup);
    }

    public AdLoader(String action, String packageName, int bindFlags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = null;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    /** The intent that binds the service: the component, or the action within its package. */
    public Intent getStartServiceIntent(Context context) {
        if (this.action == null) {
            return new Intent().setComponent(this.componentName);
        }
        return new Intent(this.action).setPackage(this.packageName);
    }

    public int getBindFlags() {
        return this.bindFlags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdLoader)) {
            return false;
        }
        AdLoader key = (AdLoader) other;
        return Objects.equals(this.action, key.action) && Objects.equals(this.packageName, key.packageName)
                && Objects.equals(this.componentName, key.componentName) && this.bindFlags == key.bindFlags
                && this.useDynamicLookup == key.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.action, this.packageName, this.componentName, this.bindFlags, this.useDynamicLookup);
    }

    @Override
    public String toString() {
        return this.action == null ? this.componentName.flattenToString() : this.action;
    }
}
