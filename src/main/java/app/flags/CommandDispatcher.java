/*
 * Looks up a command name in a scope and calls it when the bound value is callable, throwing an
 * IllegalArgumentException otherwise.
 */
package app.flags;

import java.util.List;

public final class CommandDispatcher extends FunctionLibrary {
    @Override
    public final Value evaluate(String str, Scope2 scope, List<Value> list) {
        // A null or empty name, or one the scope does not define, reports "Command not found". A
        // name bound to a value that is not a PropertyObject reports "not defined".
        if (str != null && !str.isEmpty() && scope.isDefined(str)) {
            Value resolve = scope.resolve(str);
            if (resolve instanceof PropertyObject) {
                return ((PropertyObject) resolve).call(scope, list);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", str));
        }
        throw new IllegalArgumentException(String.format("Command not found: %s", str));
    }
}
