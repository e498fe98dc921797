/*
 * Common contract for script values: copying, conversion to boolean, number and string, iteration,
 * and calls by method name.
 */
package app.flags;

import java.util.Iterator;
import java.util.List;

public interface Value {
    /**
     * Interface fields are static and final, so each constant is a single instance shared by all
     * users.
     */
    Value UNDEFINED = new UndefinedValue();
    Value NULL = new NullValue();
    Value BREAK = new ControlValue("break");
    Value CONTINUE = new ControlValue("continue");
    Value RETURN = new ControlValue("return");
    Value TRUE = new BooleanValue(Boolean.TRUE);
    Value FALSE = new BooleanValue(Boolean.FALSE);
    Value EMPTY_STRING = new StringValue("");

    Value copy();

    Boolean toBoolean();

    Double toNumber();

    String asString();

    Iterator iterator();

    Value call(String fName, Scope2 scope, List args);
}
