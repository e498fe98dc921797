/*
 * Nested variable scopes used during evaluation. Each scope keeps its own values and constants
 * maps and a link to its parent; resolve and isDefined walk up the parent chain, and evaluation is
 * handed to the shared FunctionResolver together with the current scope.
 */
package app.flags;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Scope2 {
    public final Scope2 parent;
    public final Map values = new HashMap();
    public final FunctionResolver functionResolver;
    public final Map constants = new HashMap();

    public Scope2(Scope2 scope2, FunctionResolver functionResolver) {
        this.parent = scope2;
        this.functionResolver = functionResolver;
    }

    public final Scope2 createChild() {
        return new Scope2(this, this.functionResolver);
    }

    public final Value evaluate(Value value) {
        return this.functionResolver.apply(this, value);
    }

    // runs the statements in order and stops early on a control value
    public final Value evaluateBlock(Block block) {
        // An empty block returns UNDEFINED; otherwise the result is the last statement's value, or
        // the ControlValue that stopped the loop.
        Value value = Value.UNDEFINED;
        Iterator indices = block.indices();
        while (indices.hasNext()) {
            value = this.functionResolver.apply(this, block.statementAt(((Integer) indices.next()).intValue()));
            if (value instanceof ControlValue) {
                break;
            }
        }
        return value;
    }

    public final Value resolve(String str) {
        if (this.values.containsKey(str)) {
            return (Value) this.values.get(str);
        }
        Scope2 scope2 = this.parent;
        if (scope2 != null) {
            return scope2.resolve(str);
        }
        // Reaching the root without a match throws; for example, resolving x with no binding
        // anywhere gives "x is not defined".
        throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{str}));
    }

    public final void setConstant(String str, Value value) {
        // The value is written before the name is marked constant, since putLocal skips names
        // already in constants. The reverse order would never store it, and a second setConstant
        // leaves the first value in place.
        putLocal(str, value);
        this.constants.put(str, Boolean.valueOf(true));
    }

    public final void putLocal(String str, Value value) {
        if (!this.constants.containsKey(str)) {
            if (value == null) {
                this.values.remove(str);
            } else {
                this.values.put(str, value);
            }
        }
    }

    public final void assign(String str, Value value) {
        // A name missing locally but defined in an ancestor is updated there; otherwise it is
        // written in this scope, so assigning an unknown name creates it locally. A constant in
        // the ancestor still wins, because the delegated assign refuses it there.
        if (!(this.values.containsKey(str) || this.parent == null || !this.parent.isDefined(str))) {
            this.parent.assign(str, value);
        } else if (!this.constants.containsKey(str)) {
            if (value == null) {
                this.values.remove(str);
            } else {
                this.values.put(str, value);
            }
        }
    }

    public final boolean isDefined(String str) {
        if (this.values.containsKey(str)) {
            return true;
        }
        Scope2 scope2 = this.parent;
        if (scope2 != null) {
            return scope2.isDefined(str);
        }
        return false;
    }
}
