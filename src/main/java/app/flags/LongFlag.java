/*
 * Long-valued flag that parses its raw string with Long.parseLong. Input such as "12x" is logged
 * with the flag's key and parses to null.
 */
package app.flags;

import android.util.Log;

import androidx.activity.result.OooOo00_2;

import javax.annotation.Nullable;

public final class LongFlag extends BooleanFlag {
  public LongFlag(FlagConfig flagConfig, String str, Long l, boolean z) {
    super(flagConfig, str, l, true, null);
  }

  @Override
  @Nullable
  public final Object parse(Object value) {
    Long l;
    try {
      // A value that is not a String throws ClassCastException, which this catch does not handle.
      l = Long.parseLong((String) value);
    } catch (NumberFormatException e) {
      Log.e(
          "PhenotypeFlag",
          OooOo00_2.OooO00o(
                  "Invalid long value for ", super.getKey(), ": ")
              .append((String) value)
              .toString());
      l = null;
    }
    return l;
  }
}
