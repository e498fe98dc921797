/*
 * Resolves one named flag value. resolveValue returns a non-null override as given. It returns the
 * default when ServiceHolder.instance is null, and on the main thread it returns the cached value,
 * or the default if none is cached. On a worker thread it first refreshes the cachedValue of every
 * flag from FlagDefinitions.getAllCaches, taking each value from that flag's supplier under
 * staticLock. It then returns a fresh read of this flag's own supplier, falling back to the
 * default when there is no supplier or the read throws.
 */
package app.measurement.internal;

import java.util.List;

import app.compat.SdkVisibility;

@SdkVisibility
public final class FlagCache {
    public final Object defaultValue;
    public final Object fallbackValue;
    /**
     * The refresh loop writes this field and the main-thread path reads it, both while holding
     * staticLock.
     */
    @ContractAnnotations.Guarded(value={"cachingLock"})
    public volatile Object cachedValue = null;
    public static final Object staticLock = new Object();
    @ContractAnnotations.Guarded(value={"overrideLock"})
    public volatile Object overrideCache = null;
    public final Object instanceLock = new Object();
    public final String name;
    public final ValueSupplier supplier;

    public FlagCache(String string, Object object, Object object2, ValueSupplier valueSupplier, DocumentTypeRegistry documentTypeRegistry) {
        this.name = string;
        this.defaultValue = object;
        this.fallbackValue = object2;
        this.supplier = valueSupplier;
    }

    public final Object resolveValue(Object object) {
        synchronized (this.instanceLock) {
        }
        if (object != null) {
            return object;
        }
        if (ServiceHolder.instance == null) {
            return this.defaultValue;
        }
        synchronized (staticLock) {
            // On the main thread only the cached value is used
            if (ThreadChecker.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Refresh the cached value of every registered flag
            for (FlagCache flagCache : (List<FlagCache>) FlagDefinitions.getAllCaches()) {
                if (ThreadChecker.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // A missing supplier, or one that throws IllegalStateException, leaves that flag's
                // cache null, so main-thread reads of that flag return its default.
                Object object2 = null;
                try {
                    ValueSupplier cacheSupplier = flagCache.supplier;
                    if (cacheSupplier != null) {
                        object2 = cacheSupplier.get();
                    }
                }
                catch (IllegalStateException illegalStateException) {}
                synchronized (staticLock) {
                    flagCache.cachedValue = object2;
                }
            }
        }
        catch (SecurityException securityException) {}
        ValueSupplier valueSupplier = this.supplier;
        if (valueSupplier == null) {
            return this.defaultValue;
        }
        try {
            return valueSupplier.get();
        }
        catch (SecurityException securityException) {
            return this.defaultValue;
        }
        catch (IllegalStateException illegalStateException) {
            return this.defaultValue;
        }
    }

    public final String getName() {
        return this.name;
    }

    /** The flag's value: the override when one is given, else as resolveValue finds it. */
    public final Object get(Object override) {
        return resolveValue(override);
    }

    /** The flag's value, as get(override) gives it. */
    public final Object getValue(Object override) {
        return resolveValue(override);
    }
}
