/*
 * Implements AND, NOT and OR over Value operands, evaluating each operand in the given scope and
 * skipping the second operand when the first decides the result.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class LogicalFunctions extends FunctionLibrary
{
    public LogicalFunctions()
    {
        // Registers the three operator names this library answers to.
        names.add(zzbl.AND);
        names.add(zzbl.NOT);
        names.add(zzbl.OR);
    }

    @Override
    public final Value evaluate(String str, Scope2 scope, List<Value> list)
    {
        // Dispatch is by the operator the name gives (the stand-in enum lists only the operators named here).
        switch (Conversions.enumFromName(str))
        {
            default:
                return super.defaultEvaluate(str);

            case AND:
                // When the first operand is falsy, AND returns that operand's own value, not a new
                // boolean, and never evaluates the second one. For example, AND(false, x) yields
                // the false value without touching x.
                Value evaluate = scope.evaluate((Value)ArgumentUtil.getArgument(zzbl.AND, 2, list, 0));
                if (!evaluate.toBoolean().booleanValue())
                    return evaluate;
                return scope.evaluate((Value)list.get(1));

            case NOT:
                Value evaluate2 = scope.evaluate((Value)ArgumentUtil.getArgument(zzbl.NOT, 1, list, 0));
                // NOT always builds a fresh BooleanValue from the operand's truthiness.
                return new BooleanValue(!evaluate2.toBoolean().booleanValue());

            case OR:
                // OR mirrors AND. A truthy first operand is returned as is; otherwise the second
                // operand is evaluated and returned unchanged.
                Value evaluate3 = scope.evaluate((Value)ArgumentUtil.getArgument(zzbl.OR, 2, list, 0));
                if (evaluate3.toBoolean().booleanValue())
                    return evaluate3;
                return scope.evaluate((Value)list.get(1));
        }
    }
}
