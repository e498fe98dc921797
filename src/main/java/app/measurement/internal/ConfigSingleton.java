/*
 * Supplies, through one shared stateless instance, the result of FlagsManager.isEnabled each time
 * get is called.
 */
package app.measurement.internal;

import app.flags.FlagsManager;

public final class ConfigSingleton implements ValueSupplier<Object> {
    public static final ConfigSingleton INSTANCE = new ConfigSingleton();

    @Override
    public final Object get() {
        FlagCache flagDefaults = FlagDefinitions.referenceFlag;
        // The boolean result is autoboxed to Boolean to fit the Object return type.
        return FlagsManager.isEnabled();
    }
}
