/*
 * Flag built from a FlagConfig, a name and a String default. convert returns each value unchanged,
 * with no parsing or type check.
 */
package app.flags;

import javax.annotation.Nullable;

public final class StringFlag extends BooleanFlag {
    public StringFlag(FlagConfig flagConfig, String str, String defaultValue, boolean ignored) {
        super(flagConfig, str, defaultValue, true, null);
    }

    @Override
    @Nullable
    public final Object convert(Object obj) {
        return obj;
    }
}
