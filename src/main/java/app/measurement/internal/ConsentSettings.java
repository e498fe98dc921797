/*
 * Holds a three-state consent value per zzah storage type (granted as true, denied as false, unset
 * as null) in an EnumMap, and converts it to and from Bundle strings and a short policy string.
 * Both constructors copy their values into an EnumMap of their own, and the combining methods
 * build new instances rather than changing this one. combineWith ANDs two settings where both are
 * set, withDefaultsFrom fills only the unset entries from another, and isDeniedForAnyOf detects a
 * type that is denied here but not in another. equals and hashCode both go through consentToInt,
 * so they agree with each other.
 */
package app.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzah;

import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Both named types are null, so isAllowed answers true for every type on this instance.
     */
    public static final ConsentSettings EMPTY = new ConsentSettings(null, null);
    public final EnumMap<zzah, Boolean> storageValues;

    /**
     * Only the two named types get entries; other zzah constants stay absent, which every method
     * below reads the same as null.
     */
    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) { // ads_storage, analytics
        this.storageValues = new EnumMap(zzah.class);
        storageValues.put(zzah.AD_STORAGE, adStorage);
        storageValues.put(zzah.ANALYTICS_STORAGE, analyticsStorage);
    }

    public ConsentSettings(EnumMap storageValues) {
        this.storageValues = new EnumMap(zzah.class);
        this.storageValues.putAll(storageValues);
    }

    /**
     * A null bundle returns the shared EMPTY instance. Otherwise each type is read from the bundle
     * key held in its zzd field, and a missing key or any value other than "granted" or "denied"
     * becomes null.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return EMPTY;
        }
        EnumMap<zzah, Boolean> storageValues = new EnumMap<>(zzah.class);
        for (zzah type : zzah.values()) {
            storageValues.put(type, parseConsentValue(bundle.getString(type.zzd)));
        }
        return new ConsentSettings(storageValues);
    }

    /**
     * Unset counts as allowed; only an explicit false denies.
     */
    public final boolean isAllowed(zzah type) {
        Boolean consent = storageValues.get(type);
        return consent == null || consent.booleanValue();
    }

    public final ConsentSettings combineWith(ConsentSettings consent2) {
        EnumMap consented = new EnumMap(zzah.class);
        Boolean value1;
        Boolean value2;
        Boolean result;
        for (zzah type : zzah.values()) {
            value1 = storageValues.get(type);
            value2 = consent2.storageValues.get(type);
            // Null acts as identity, so the side that is set wins; when both are set the result is
            // their AND, e.g. granted with denied gives denied, and unset with denied also gives
            // denied.
            result = value1 == null ? value2
                    : ((value2 == null) ? value1
                    : Boolean.valueOf(value1.booleanValue() && value2.booleanValue()));
            consented.put(type, result);
        }
        return new ConsentSettings(consented);
    }

    /**
     * Unlike combineWith, a value set here always wins, and only nulls are filled from other, e.g.
     * this denied and other granted gives denied.
     */
    public final ConsentSettings withDefaultsFrom(ConsentSettings other) {
        EnumMap<zzah, Boolean> merged = new EnumMap<>(zzah.class);
        for (zzah type : zzah.values()) {
            Boolean value = storageValues.get(type);
            if (value == null) value = other.storageValues.get(type);
            merged.put(type, value);
        }
        return new ConsentSettings(merged);
    }

    public final Boolean getAnalyticsStorage() {
        return storageValues.get(zzah.ANALYTICS_STORAGE);
    }

    public final Boolean getAdStorage() {
        return storageValues.get(zzah.AD_STORAGE);
    }

    public static boolean isLessOrEqual(int lhs, int rhs) {
        return lhs <= rhs;
    }

    /**
     * Returns the first present value, in zzah declaration order, that parseConsentValue rejects,
     * i.e. a non-null string other than "granted" or "denied"; returns null when every present key
     * holds a valid value. The bundle must not be null.
     */
    public static String getFirstValidStorageValue(Bundle bundle) {
        for (zzah type : zzah.values()) {
            if (bundle.containsKey(type.zzd)) {
                String value = bundle.getString(type.zzd);
                if (value != null && parseConsentValue(value) == null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * The match is exact and case-sensitive, so "Granted" returns null just like a missing value.
     */
    public static Boolean parseConsentValue(String value) {
        if (value == null) {
            return null;
        } else if (value.equals("granted")) {
            return Boolean.TRUE;
        } else if (value.equals("denied")) {
            return Boolean.FALSE;
        } else {
            return null;
        }
    }

    /**
     * Encodes "G1" followed by one character for each of zzah.zzc[0] and zzc[1]: '1' for granted,
     * '0' for denied, '-' for unset. For example, first type granted and second unset gives
     * "G11-".
     */
    public final String toPolicyString() {
        StringBuilder builder = new StringBuilder("G1");
        // only the first two storage types are encoded
        for (int i = 0; i < 2; i++) {
            zzah type = zzah.zzc[i];
            Boolean consent = storageValues.get(type);
            char c;
            if (consent == null) {
                c = '-';
            } else {
                c = consent != true ? '0' : '1';
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Reverses toPolicyString by reading the characters at index 2 and 3; the two-character prefix
     * is not checked. Any character other than '0' or '1' gives null. A string shorter than 4
     * characters leaves the later types out of the map, which reads as null. A null policy gives
     * settings where every type is unset.
     */
    public static ConsentSettings fromPolicyString(String policy) {
        EnumMap<zzah, Boolean> storageValues = new EnumMap<>(zzah.class);
        if (policy != null) {
            // only the first two storage types are encoded
            for (int i = 0; i < 2; i++) {
                zzah type = zzah.zzc[i];
                // Skips the two prefix characters, so type i is at index i + 2.
                int positive = i + 2;
                if (positive < policy.length()) {
                    char c = policy.charAt(positive);
                    Boolean value;
                    switch (c) {
                        case '0':
                            value = Boolean.FALSE;
                            break;
                        case '1':
                            value = Boolean.TRUE;
                            break;
                        case '-':
                            value = null;
                            break;
                        default:
                            value = null;
                            break;

                    }
                    storageValues.put(type, value);
                }
            }
        }
        return new ConsentSettings(storageValues);
    }

    /**
     * Maps null, true and false to 0, 1 and 2, so the three states can be compared and hashed as
     * ints.
     */
    public static final int consentToInt(Boolean value) {
        if (value == null) {
            return 0;
        }
        return value.booleanValue() ? 1 : 2;
    }

    public final boolean isDeniedComparedTo(ConsentSettings consent2) {
        // Checks only the types that have keys in this map, including keys whose value is null.
        return isDeniedForAnyOf(consent2, (zzah[]) storageValues.keySet().toArray(new zzah[0]));
    }

    /**
     * Returns true as soon as a listed type is denied here and is granted or unset in consent2.
     * For example, denied here and unset there gives true; denied in both gives false.
     */
    public final boolean isDeniedForAnyOf(ConsentSettings consent2, zzah... typeList) {
        for (zzah type : typeList) {
            Boolean value1 = storageValues.get(type);
            Boolean value2 = consent2.storageValues.get(type);
            if (value1 == Boolean.FALSE && value2 != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consent = (ConsentSettings) other;
        for (zzah type : zzah.values()) {
            // Comparing through consentToInt makes an absent key equal to an explicit null.
            if (consentToInt(storageValues.get(type)) != consentToInt(consent.storageValues.get(type))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same per-type mapping as equals, so equal settings hash the same.
        int value = 17;
        for (zzah type : zzah.values()) {
            value = (value * 31) + consentToInt(storageValues.get(type));
        }
        return value;
    }

    @Override
    public final String toString() {
        // Produces, e.g., "settings: A=granted, B=uninitialized", with one part for each zzah
        // constant in declaration order.
        StringBuilder builder = new StringBuilder("settings: ");
        zzah[] types = zzah.values();
        int count = types.length;
        for (int i = 0; i < count; i++) {
            zzah type = types[i];
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(type.name()).append("=");
            Boolean consent = storageValues.get(type);
            if (consent == null) {
                builder.append("uninitialized");
            } else {
                builder.append(true != consent ? "denied" : "granted");
            }
        }
        return builder.toString();
    }

    /** Whether the consent type is granted, as isAllowed answers. */
    public final boolean isGranted(zzah type) {
        return isAllowed(type);
    }

    /** The settings as their policy string. */
    public final String toConsentString() {
        return toPolicyString();
    }

    /** The settings as their policy string, under the name the upload controller uses. */
    public final String encode() {
        return toPolicyString();
    }
}
