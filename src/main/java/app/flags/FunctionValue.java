/*
 * Represents a callable script function: parameter names, a list of body lines and a captured
 * scope. Calling it binds the arguments in a child of the captured scope. It then evaluates the
 * body lines in order and returns the value carried by the first ControlValue result. Copies get
 * their own name and lists but share the same scope object.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionValue extends PropertyObject implements PropertyHolder {
    public final List paramNames;
    public final List body;
    public Scope2 scope;

    /**
     * Each parameter Value is reduced to its asString text. The body is copied, so later edits to
     * the caller's list do not change the function.
     */
    public FunctionValue(String name, List params, List body, Scope2 scope) {
        super(name);
        this.paramNames = new ArrayList();
        this.scope = scope;
        if (!params.isEmpty()) {
            Iterator paramIterator = params.iterator();

            while (paramIterator.hasNext()) {
                Value param = (Value) paramIterator.next();
                this.paramNames.add(param.asString());
            }
        }

        this.body = new ArrayList(body);
    }

    public FunctionValue(FunctionValue functionValue) {
        super(functionValue.name);
        this.paramNames = new ArrayList(functionValue.paramNames.size());
        this.paramNames.addAll(functionValue.paramNames);
        this.body = new ArrayList(functionValue.body.size());
        this.body.addAll(functionValue.body);
        this.scope = functionValue.scope;
    }

    @Override
    public final Value call(Scope2 sc, List args) {
        // Arguments are evaluated in the caller's scope sc but bound in a child of the captured
        // scope. Arguments beyond paramNames are never evaluated. Missing ones become UNDEFINED;
        // for example, two params and one arg leave the second UNDEFINED.
        Scope2 nested = this.scope.createChild();

        int i;
        for (i = 0; i < this.paramNames.size(); ++i) {
            if (i < args.size()) {
                nested.putLocal((String) this.paramNames.get(i), sc.evaluate((Value) args.get(i)));
            } else {
                nested.putLocal((String) this.paramNames.get(i), Value.UNDEFINED);
            }
        }

        Iterator lineIterator = this.body.iterator();

        while (lineIterator.hasNext()) {
            Value line = (Value) lineIterator.next();
            Value result = nested.evaluate(line);
            // a statement result is evaluated once more
            if (result instanceof StatementValue) {
                result = nested.evaluate(line);
            }

            // Any ControlValue ends the call at once, and its getValue result becomes the call's
            // result.
            if (result instanceof ControlValue) {
                return ((ControlValue) result).getValue();
            }
        }

        // Reached when no line produced a ControlValue, including when the body is empty.
        return Value.UNDEFINED;
    }

    @Override
    public final Value copy() {
        return new FunctionValue(this);
    }
}
