/*
 * Represents null in the Value model: it converts to false, 0.0 and the string "null", equals any
 * other NullValue, and hashes to 1 so equal instances share a hash. copy returns the shared
 * Value.NULL rather than a new object. Calling any function on it throws IllegalStateException
 * naming that function, and iterator returns null.
 */
package app.flags;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements Value {
    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final Double toNumber() {
        return 0.0;
    }

    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NullValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final Value copy() {
        return Value.NULL;
    }

    @Override
    public final Value call(String str, Scope2 scope, List list) {
        throw new IllegalStateException(String.format("null has no function %s", str));
    }

    @Override
    public final Iterator iterator() {
        return null;
    }
}
