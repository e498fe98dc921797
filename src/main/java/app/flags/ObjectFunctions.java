/*
 * Serves the built-in calls on interpreter objects: iteration hands the property map's key
 * iterator to StringKeyIterator, and call forwards to invoke, which answers hasOwnProperty itself
 * and otherwise runs a PropertyObject the object holds under the called name.
 */
package app.flags;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The methods every interpreter object answers, and the iteration over an object's keys. */
public final class ObjectFunctions {
    private ObjectFunctions() {}

    public static Iterator iterate(Map properties) {
        // The iterator walks the map's own key set, not a copy of it.
        return new StringKeyIterator(properties.keySet().iterator());
    }

    public static Iterator iterator(Map properties) {
        return iterate(properties);
    }

    public static Value call(PropertyHolder object, StringValue name, Scope2 scope, List arguments) {
        return invoke(object, name, scope, arguments);
    }

    /** hasOwnProperty, or a function the object holds under the name. */
    public static Value invoke(PropertyHolder object, StringValue name, Scope2 scope, List arguments) {
        String functionName = name.asString();
        if ("hasOwnProperty".equals(functionName)) {
            // The arity check for exactly one argument runs before the argument is read.
            Conversions.checkArity(functionName, 1, arguments);
            // The argument is evaluated in the caller's scope first, so an expression naming the
            // key works as well as a literal.
            String key = scope.evaluate((Value) arguments.get(0)).asString();
            return object.has(key) ? Value.TRUE : Value.FALSE;
        }
        // A property that exists but is not a PropertyObject falls through to the same error as a
        // missing one.
        if (object.has(functionName)) {
            Value property = object.get(functionName);
            if (property instanceof PropertyObject) {
                return ((PropertyObject) property).call(scope, arguments);
            }
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", functionName));
    }
}
