/*
 * Base of the operator libraries: evaluate forwards to call, and call, unless a subclass overrides
 * it, throws IllegalArgumentException naming the function. supportedFunctions and names are one
 * list under two names, so an addition through either shows in both.
 */
package app.flags;

import java.util.ArrayList;
import java.util.List;

/** Base of the interpreter's operator libraries: the operators a library answers and their evaluation. */
public abstract class FunctionLibrary {
    public final List supportedFunctions = new ArrayList();
    public final List names = supportedFunctions;

    public Value evaluate(String functionName, Scope2 scope, List<Value> arguments) {
        return call(functionName, scope, arguments);
    }

    public Value call(String functionName, Scope2 scope, List arguments) {
        return unsupportedFunction(functionName);
    }

    public final Value unsupportedFunction(String functionName) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", functionName));
    }

    public final Value defaultEvaluate(String functionName) {
        return unsupportedFunction(functionName);
    }
}
