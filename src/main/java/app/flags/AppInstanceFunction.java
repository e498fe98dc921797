package app.flags;

import java.util.ArrayList;
import java.util.List;

/**
 * The rule interpreter's logger, "internal.logger": called with a message and up to three values, it
 * hands them to its log callback at info level; its "silent" property is the SilentFunction.
 */
public final class AppInstanceFunction extends PropertyObject {
    public final LogCallback callback;

    public AppInstanceFunction(LogCallback callback) {
        super("internal.logger");
        this.callback = callback;
        this.properties.put("silent", new SilentFunction(this, "silent"));
    }

    @Override
    public final Value call(Scope2 scope, List list) {
        if (list.isEmpty()) {
            return Value.UNDEFINED;
        }
        String message = scope.evaluate((Value) list.get(0)).asString();
        List values = new ArrayList();
        for (int i = 1; i < list.size(); i++) {
            values.add(Conversions.toObject(scope.evaluate((Value) list.get(i))));
        }
        // 3 is the info level of LogCallback.
        this.callback.log(3, message, values, false, false);
        return Value.UNDEFINED;
    }
}
