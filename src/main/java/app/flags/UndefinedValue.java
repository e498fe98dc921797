/*
 * Represents the undefined value: false as a boolean, NaN as a number and "undefined" as a string,
 * with no callable functions. copy returns the shared Value.UNDEFINED, and every UndefinedValue
 * equals every other.
 */
package app.flags;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Value {
    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Value call(String functionName, Scope2 scope, List arguments) {
        // Any function call on undefined fails with an IllegalStateException that names the
        // function.
        throw new IllegalStateException(String.format("Undefined has no function %s", functionName));
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Value copy() {
        return Value.UNDEFINED;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        return o instanceof UndefinedValue;
    }

}
