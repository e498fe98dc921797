package app.flags;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The result of a break, continue or return statement: stops the statements of a block. */
public final class ControlValue implements Value {
    private final String kind;
    private final Value value;

    public ControlValue(String kind) {
        this(kind, Value.UNDEFINED);
    }

    public ControlValue(String kind, Value value) {
        this.kind = kind;
        this.value = value;
    }

    /** The value a return statement hands back (undefined for the others). */
    public Value getValue() {
        return value;
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public String asString() {
        return kind;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Value call(String fName, Scope2 scope, List args) {
        throw new IllegalStateException(String.format("Control is not a type that supports function calls: %s", fName));
    }
}
