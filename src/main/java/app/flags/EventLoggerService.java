/*
 * Script function registered as internal.eventLogger that evaluates its arguments and passes the
 * resulting event to the EventLogger it was built with.
 */
package app.flags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLoggerService extends PropertyObject {
    public final EventLogger logger;

    public EventLoggerService(EventLogger logger) {
        super("internal.eventLogger");
        this.logger = logger;
    }

    /**
     * Checks the argument count against 3, then evaluates each argument in the scope. The first
     * becomes the event name, the second passes through Conversions.toInteger and a cast to long,
     * and a third that is not a MapObject becomes an empty map. Returns UNDEFINED.
     */
    @Override
    public final Value call(final Scope2 context, final List list) {
        Conversions.checkArgCount(name, 3, list);
        final String asString = context.evaluate((Value) list.get(0)).asString();
        final long n = (long) Conversions.toInteger(context.evaluate((Value) list.get(1)).toNumber());
        final Value paramsValue = context.evaluate((Value) list.get(2));
        final Map hashMap = (paramsValue instanceof MapObject) ? Conversions.toMap((MapObject) paramsValue) : new HashMap();
        logger.logEvent(asString, n, hashMap);
        return Value.UNDEFINED;
    }

}
