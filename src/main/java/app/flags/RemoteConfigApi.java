/*
 * A script object named internal.remoteConfig that registers a getValue property, a
 * RemoteConfigGetter sharing this object's lookup. Calling the object itself yields UNDEFINED.
 */
package app.flags;

import java.util.List;

public final class RemoteConfigApi extends PropertyObject {
    public final ConfigLookup lookup;

    public RemoteConfigApi(String str, ConfigLookup configLookup) {
        super("internal.remoteConfig");
        this.lookup = configLookup;
        this.properties.put("getValue", new RemoteConfigGetter(this, "getValue", configLookup));
    }

    @Override
    public final Value call(Scope2 scope2, List list) {
        return Value.UNDEFINED;
    }
}
