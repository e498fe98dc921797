/*
 * Implements the equality, identity and ordering operators of the expression language. call checks
 * the argument count against 2 and evaluates both operands through the scope before dispatching.
 * It then maps each operator onto strictEquals, lessThan, lessOrEqual or
 * ExpressionUtil.identityEquals. The greater-than forms swap the operands and the not-equal forms
 * negate the result. The boolean result is returned as the shared Value.TRUE or Value.FALSE.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ComparisonFunctions extends FunctionLibrary {
    public ComparisonFunctions() {
        this.supportedFunctions.add(zzbl.EQUALS);
        this.supportedFunctions.add(zzbl.GREATER_THAN);
        this.supportedFunctions.add(zzbl.GREATER_THAN_EQUALS);
        this.supportedFunctions.add(zzbl.IDENTITY_EQUALS);
        this.supportedFunctions.add(zzbl.IDENTITY_NOT_EQUALS);
        this.supportedFunctions.add(zzbl.LESS_THAN);
        this.supportedFunctions.add(zzbl.LESS_THAN_EQUALS);
        this.supportedFunctions.add(zzbl.NOT_EQUALS);
    }

    /**
     * Compares with type coercion rather than requiring the same type: values of one class compare
     * directly, while mixed classes are converted and compared again recursively.
     */
    public static boolean strictEquals(Value a, Value b) {
        double aAsDouble;

        // Same-class case: undefined and null equal themselves, numbers compare by value, strings
        // and booleans by content.
        if (a.getClass().equals(b.getClass())) {
            if ((a instanceof UndefinedValue) || (a instanceof NullValue)) {
                return true;
            } else if (a instanceof NumberValue) {
                aAsDouble = a.toNumber();
                // A NaN on either side makes the numbers unequal, even when both are NaN.
                if (Double.isNaN(aAsDouble)) {
                    return false;
                } else if (Double.isNaN(b.toNumber())) {
                    return false;
                } else {
                    return aAsDouble == b.toNumber();
                }
            } else if (a instanceof StringValue) {
                return a.asString().equals(b.asString());
            } else if (a instanceof BooleanValue) {
                return a.toBoolean().equals(b.toBoolean());
            } else {
                // Values of any other class are equal only when they are the same object.
                return a == b;
            }
        } else {
            // Undefined and null are equal to each other across classes.
            if ((a instanceof UndefinedValue) || (a instanceof NullValue)) {
                if ((b instanceof UndefinedValue) || (b instanceof NullValue)) {
                    return true;
                }
            }

            // A number and a string compare after the string is converted to a number, so 5 and
            // "5" become 5 and 5, which is true.
            if ((a instanceof NumberValue) && (b instanceof StringValue)) {
                return strictEquals(a, new NumberValue(b.toNumber()));
            } else if ((a instanceof StringValue) && (b instanceof NumberValue)) {
                return strictEquals(new NumberValue(a.toNumber()), b);
            } else if (a instanceof BooleanValue) {
                return strictEquals(new NumberValue(a.toNumber()), b);
            } else if (b instanceof BooleanValue) {
                return strictEquals(a, new NumberValue(b.toNumber()));
            } else {
                // A PropertyHolder compared with a string or number is reduced to its asString
                // form and compared again; any other mix of classes is unequal.
                if (((a instanceof StringValue) || (a instanceof NumberValue)) && (b instanceof PropertyHolder)) {
                    return strictEquals(a, new StringValue(b.asString()));
                } else {
                    return (a instanceof PropertyHolder) && ((b instanceof StringValue) || (b instanceof NumberValue)) && strictEquals(new StringValue(a.asString()), b);
                }
            }
        }
    }

    /**
     * PropertyHolder operands are replaced by their string form. Two strings compare
     * lexicographically with String.compareTo, and anything else compares numerically, where a NaN
     * on either side gives false.
     */
    public static boolean lessThan(Value a, Value b) {
        if (a instanceof PropertyHolder) {
            a = new StringValue(a.asString());
        }
        if (b instanceof PropertyHolder) {
            b = new StringValue(b.asString());
        }
        if ((a instanceof StringValue) && (b instanceof StringValue)) {
            return a.asString().compareTo(b.asString()) < 0;
        } else {
            double aDouble = a.toNumber();
            double bDouble = b.toNumber();

            if ((Double.isNaN(aDouble)) || (Double.isNaN(bDouble))) {
                return false;
            }
            // Positive and negative zero are not less than each other.
            if ((aDouble == 0.0D) && (bDouble == 0.0D)) {
                return false;
            }
            if ((aDouble == 0.0D) && (bDouble == 0.0D)) {
                return false;
            }
            // Double.compare puts -0.0 below 0.0, which is why zeros are handled above. For other
            // values it agrees with <, so 1.5 against 2 gives -1 and the result is true.
            return Double.compare(aDouble, bDouble) < 0;
        }
    }

    /**
     * Computes a <= b as not (b < a), which is only sound when neither side becomes NaN.
     */
    public static boolean lessOrEqual(Value a, Value b) {
        if (a instanceof PropertyHolder) {
            a = new StringValue(a.asString());
        }
        if (b instanceof PropertyHolder) {
            b = new StringValue(b.asString());
        }
        // Two strings, or two values that both convert to non-NaN numbers, pass; "x" against 1
        // turns "x" into NaN and falls through to false.
        if (((a instanceof StringValue) && (b instanceof StringValue)) || ((!Double.isNaN(a.toNumber())) && (!Double.isNaN(b.toNumber())))) {
            return !lessThan(b, a);
        }
        return false;
    }

    @Override
    public final Value call(String functionName, Scope2 scope, List arguments) {
        // The count check uses the resolved function's name, and both operands are evaluated
        // before the operator is chosen.
        ExpressionUtil.checkArgumentCount(ExpressionUtil.functionByName(functionName).name(), 2, arguments);

        Value arg0 = scope.evaluate((Value) arguments.get(0));
        Value arg1 = scope.evaluate((Value) arguments.get(1));
        boolean result;

        switch (ExpressionUtil.functionByName(functionName)) {
            case EQUALS:
                result = strictEquals(arg0, arg1);
                break;
            case GREATER_THAN:
                // a > b is computed as b < a, and a >= b below as b <= a.
                result = lessThan(arg1, arg0);
                break;
            case GREATER_THAN_EQUALS:
                result = lessOrEqual(arg1, arg0);
                break;
            case IDENTITY_EQUALS:
                result = ExpressionUtil.identityEquals(arg0, arg1);
                break;
            case IDENTITY_NOT_EQUALS:
                result = !ExpressionUtil.identityEquals(arg0, arg1);
                break;
            case LESS_THAN:
                result = lessThan(arg0, arg1);
                break;
            case LESS_THAN_EQUALS:
                result = lessOrEqual(arg0, arg1);
                break;
            case NOT_EQUALS:
                result = !strictEquals(arg0, arg1);
                break;
            default:
                return super.unsupportedFunction(functionName);
        }

        // The result maps to the shared constants rather than to new BooleanValue instances.
        return result ? Value.TRUE : Value.FALSE;
    }
}
