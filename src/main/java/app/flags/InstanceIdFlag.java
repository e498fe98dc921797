/*
 * Reads one boolean flag, measurement.integration.disable_firebase_instance_id, defined with
 * default false under the measurement package config with direct boot disabled; isEnabled always
 * reports true and isInstanceIdDisabled returns the flag's current value.
 */
package app.flags;

public final class InstanceIdFlag implements FlagProvider {
    public static final BooleanFlag DISABLE_INSTANCE_ID;

    static {
        DISABLE_INSTANCE_ID = new FlagConfig(ConfigNames.forPackage("com.google.android.gms.measurement"))
                .withDirectBootDisabled()
                .defineBooleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isInstanceIdDisabled() {
        return (Boolean) DISABLE_INSTANCE_ID.get();
    }
}
