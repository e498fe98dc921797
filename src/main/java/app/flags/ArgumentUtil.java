/*
 * Runs ExpressionUtil.checkArgumentCount with the function's name, argSize and the list, then
 * returns the unevaluated argument at idx.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ArgumentUtil {
    public static Object getArgument(zzbl funct, int argSize, List list, int idx) {
        ExpressionUtil.checkArgumentCount(funct.name(), argSize, list);
        return list.get(idx);
    }
}
