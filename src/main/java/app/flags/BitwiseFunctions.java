/*
 * Implements seven bitwise operations for the expression language. The constructor registers them
 * in the inherited supportedFunctions collection. call evaluates each argument through the scope
 * and converts its number with ExpressionUtil.toInt32 or toUint32. It then applies the Java
 * operator and wraps the result back into a NumberValue as a double. The argument count is checked
 * once, inside ArgumentUtil.getArgument when the first argument is fetched; the second argument is
 * then read straight from the list. Names the switch does not handle go to unsupportedFunction.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class BitwiseFunctions extends FunctionLibrary {

    public BitwiseFunctions() {
        this.supportedFunctions.add(zzbl.BITWISE_AND);
        this.supportedFunctions.add(zzbl.BITWISE_LEFT_SHIFT);
        this.supportedFunctions.add(zzbl.BITWISE_NOT);
        this.supportedFunctions.add(zzbl.BITWISE_OR);
        this.supportedFunctions.add(zzbl.BITWISE_RIGHT_SHIFT);
        this.supportedFunctions.add(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.supportedFunctions.add(zzbl.BITWISE_XOR);
    }

    @Override
    public final Value call(String functionName, Scope2 scope, List arguments) {
        switch (ExpressionUtil.functionByName(functionName)) {
            case BITWISE_AND: {
                // The count check and the first argument's evaluation both happen before the
                // second argument is evaluated, so their effects come in that order.
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_AND, 2, arguments, 0)).toNumber());
                int arg1 = ExpressionUtil.toInt32(scope.evaluate((Value) arguments.get(1)).toNumber());
                return new NumberValue((double) (arg0 & arg1));
            }

            case BITWISE_LEFT_SHIFT: {
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_LEFT_SHIFT, 2, arguments, 0)).toNumber());
                long arg1 = ExpressionUtil.toUint32(scope.evaluate((Value) arguments.get(1)).toNumber());
                // The shift count is masked to its low five bits, so only 0 to 31 is used; a count
                // of 33 becomes 33 & 0x1f = 1.
                return new NumberValue((double) (arg0 << ((int) (0x1fL & arg1))));
            }

            case BITWISE_NOT: {
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_NOT, 1, arguments, 0)).toNumber());
                // Bitwise complement of the int, for example 5 gives -6.
                return new NumberValue((double) ~arg0);
            }

            case BITWISE_OR: {
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_OR, 2, arguments, 0)).toNumber());
                int arg1 = ExpressionUtil.toInt32(scope.evaluate((Value) arguments.get(1)).toNumber());
                return new NumberValue((double) (arg0 | arg1));
            }

            case BITWISE_RIGHT_SHIFT: {
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_RIGHT_SHIFT, 2, arguments, 0)).toNumber());
                long arg1 = ExpressionUtil.toUint32(scope.evaluate((Value) arguments.get(1)).toNumber());
                // The signed >> keeps the sign of the int operand, so -8 shifted by 1 gives -4.
                return new NumberValue((double) (arg0 >> ((int) (0x1fL & arg1))));
            }

            case BITWISE_UNSIGNED_RIGHT_SHIFT: {
                // Unlike the other cases, the left operand here is a long from toUint32 rather
                // than an int, and the shift is done on that long.
                long arg0 = ExpressionUtil.toUint32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, arguments, 0)).toNumber());
                long arg1 = ExpressionUtil.toUint32(scope.evaluate((Value) arguments.get(1)).toNumber());
                return new NumberValue((double) (arg0 >>> ((int) (0x1fL & arg1))));
            }

            case BITWISE_XOR: {
                int arg0 = ExpressionUtil.toInt32(scope.evaluate((Value) ArgumentUtil.getArgument(zzbl.BITWISE_XOR, 2, arguments, 0)).toNumber());
                int arg1 = ExpressionUtil.toInt32(scope.evaluate((Value) arguments.get(1)).toNumber());
                return new NumberValue((double) (arg0 ^ arg1));
            }

            default:
                // Any name not matched above is handed to the base library's unsupportedFunction.
                return super.unsupportedFunction(functionName);
        }
    }
}
