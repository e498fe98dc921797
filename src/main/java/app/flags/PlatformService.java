/*
 * Script object named internal.platform that exposes a getVersion function property. Calling the
 * object itself returns UNDEFINED.
 */
package app.flags;

import java.util.List;

public final class PlatformService extends PropertyObject {

    public PlatformService() {
        super("internal.platform");
        properties.put("getVersion", new VersionFunction(this, "getVersion"));
    }

    @Override
    public final Value call(final Scope2 context, final List list) {
        return Value.UNDEFINED;
    }
}
