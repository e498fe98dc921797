/*
 * A flag whose raw string value is parsed as a double, with unparsable text logged and turned into
 * null.
 */
package app.flags;

import android.util.Log;

import androidx.activity.result.OooOo00_2;

import javax.annotation.Nullable;

public final class DoubleFlag extends BooleanFlag {
    public DoubleFlag(FlagConfig flagConfig, String str, Double d, boolean z) {
        super(flagConfig, str, d, true, null);
    }

    @Override
    @Nullable
    public final Object parseValue(Object obj) {
        Double d;
        // Only NumberFormatException is caught. "2.5" gives 2.5, while "abc" is logged under the
        // PhenotypeFlag tag with the flag's name and yields null.
        try {
            d = Double.parseDouble((String) obj);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag",
                    OooOo00_2.OooO00o("Invalid double value for ", super.getName(), ": ").append((String) obj).toString());
            d = null;
        }
        return d;
    }
}
