/*
 * Wraps a boolean as an interpreter value. As a number it reads 1 or 0, as a string "true" or
 * "false", it has no elements to iterate, and it accepts only toString as a method. Two values are
 * equal when their booleans match.
 */
package app.flags;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A boolean value of the rule interpreter. */
public final class BooleanValue implements Value {
    private final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false instead of throwing on unboxing.
        this.value = value == null ? false : value;
    }

    @Override
    public Value copy() {
        return new BooleanValue(value);
    }

    @Override
    public Boolean toBoolean() {
        return value;
    }

    @Override
    public Double toNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String asString() {
        return Boolean.toString(value);
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Value call(String fName, Scope2 scope, List args) {
        if ("toString".equals(fName)) {
            return new StringValue(asString());
        }
        // Any other method name throws; calling "foo" on true gives "true.foo is not a function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", asString(), fName));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanValue && value == ((BooleanValue) obj).value;
    }

    @Override
    public int hashCode() {
        // The hash follows the boolean alone, matching equals.
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return asString();
    }
}
