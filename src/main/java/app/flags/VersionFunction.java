/*
 * A property named getVersion whose call ignores its scope and arguments and always returns the
 * number 0.
 */
package app.flags;

import java.util.List;

public final class VersionFunction extends PropertyObject {
    public VersionFunction(PlatformService platformService, String str) {
        super("getVersion");
    }

    @Override
    public final Value call(Scope2 scope2, List list) {
        return new NumberValue(0.0d);
    }
}
