/*
 * Orders Value objects for sorting, placing UndefinedValue last and treating two undefined values
 * as equal. With no evaluator it compares the values' asString results. Otherwise it calls the
 * evaluator with the scope and both values, and converts the returned number to an int whose sign
 * gives the order.
 */
package app.flags;

import java.util.Arrays;
import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final PropertyObject evaluator;
    public final Scope2 context;

    public ValueComparator(PropertyObject func, Scope2 context) {
        evaluator = func;
        this.context = context;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        Value second = (Value) obj2;
        Value first = (Value) obj;
        PropertyObject function = evaluator;
        Scope2 context = this.context;

        // Undefined values always sort after everything else
        if (first instanceof UndefinedValue) {
            return second instanceof UndefinedValue ? 0 : 1;
        } else {
            if (second instanceof UndefinedValue) {
                result = -1;
            } else {
                // String.compareTo orders by char code, so with no evaluator "10" sorts before
                // "9".
                if (function == null) {
                    String asString = first.asString();
                    String asString2 = second.asString();
                    return asString.compareTo(asString2);
                }

                Value returned = function.call(context, Arrays.asList(first, second));
                Double number = returned.toNumber();
                result = (int) Conversions.toInteger(number);
            }

            return result;
        }
    }
}
