// Stand-in for an obfuscated enum of Play services' measurement library: the storage types a consent
// setting covers, with the key each has in a consent bundle. No served artifact holds it under this
// name.
package com.google.android.gms.measurement.internal;

public enum zzah {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    /** The types in the order a consent policy string encodes them. */
    public static final zzah[] zzc = {AD_STORAGE, ANALYTICS_STORAGE};

    /** The type's key in a consent bundle. */
    public final String zzd;

    zzah(String key) {
        this.zzd = key;
    }
}
