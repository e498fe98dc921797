package app.flags;

import java.util.List;

public final class RemoteConfigGetter extends PropertyObject {
    public final ConfigLookup lookup;

    public RemoteConfigGetter(RemoteConfigApi remoteConfigApi, String str, ConfigLookup configLookup) {
        super("getValue");
        this.lookup = configLookup;
    }

    // returns the configured value for the key, or the given default when there is none
    @Override
    public final Value call(Scope2 scope2, List list) {
        Conversions.checkArity("getValue", 2, list);
        Value evaluate = scope2.evaluate((Value) list.get(0));
        Value evaluate2 = scope2.evaluate((Value) list.get(1));
        String value = this.lookup.lookup(evaluate.asString());
        return value != null ? new StringValue(value) : evaluate2;
    }
}
