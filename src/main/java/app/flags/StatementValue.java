/*
 * Holds an unevaluated statement: a name plus its own list of arguments. The conversions and call
 * throw IllegalStateException, so a scope must evaluate the statement before its value is used.
 * copy returns this same instance. Equality and hashing cover both the name and the arguments.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatementValue implements Value {
    public final String name;
    public final ArrayList args;

    public StatementValue(String name, List args) {
        this.name = name;
        this.args = new ArrayList();
        // The arguments are copied, so later changes to the caller's list do not reach this
        // statement.
        this.args.addAll(args);
    }

    @Override
    public final Value copy() {
        return this;
    }

    @Override
    public final Boolean toBoolean() {
        throw new IllegalStateException("Statement cannot be cast as Boolean");
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException("Statement cannot be cast as Double");
    }

    @Override
    public final String asString() {
        throw new IllegalStateException("Statement cannot be cast as String");
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final Value call(String fName, Scope2 scope, List args) {
        throw new IllegalStateException("Statement is not an evaluated entity");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StatementValue)) {
            return false;
        } else {
            StatementValue that = (StatementValue) o;
            // Names are compared null-safely, so two statements with null names and equal args are
            // equal.
            if (this.name != null) {
                if (!this.name.equals(that.name)) {
                    return false;
                }
            } else if (that.name != null) {
                return false;
            }

            return this.args.equals(that.args);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;
        // Combines the name hash and the args hash with the usual multiplier of 31, matching the
        // fields used by equals.
        result = 31 * result + this.args.hashCode();
        return result;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the internal list, so edits made through it change this statement, its equality and
     * its hash.
     */
    public final ArrayList getArgs() {
        return this.args;
    }
}
