/*
 * Wraps a Double as a script number, turning null into NaN. asString gives JS-like text: "NaN",
 * "Infinity" or "-Infinity", plain digits for moderate exponents, and e-notation otherwise.
 * toString is the only callable method. Equality and hashing follow Double.equals.
 */
package app.flags;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }

    }

    @Override
    public final Value copy() {
        return new NumberValue(this.value);
    }

    @Override
    public final Boolean toBoolean() {
        // NaN and zero are false. Because -0.0 != 0.0 is false in Java, negative zero is false
        // too.
        return !Double.isNaN(this.value) && this.value != 0.0D;
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }

    @Override
    public final String asString() {
        if (Double.isNaN(this.value)) {
            return "NaN";
        } else if (Double.isInfinite(this.value)) {
            return this.value > 0.0D ? "Infinity" : "-Infinity";
        } else {
            // valueOf goes through Double.toString, so 0.1 stays 0.1. Stripping trailing zeros
            // leaves the minimal significant digits.
            BigDecimal big = BigDecimal.valueOf(this.value);
            big = big.stripTrailingZeros();
            NumberFormat numberFormat = new DecimalFormat("0E0");
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            // With a positive scale, precision-1 fraction digits keep every significant digit. For
            // example, 1.25 has precision 3 and scale 2, which gives two digits, "1.25E0".
            numberFormat.setMinimumFractionDigits(big.scale() > 0 ? big.precision() - 1 : big.scale() - 1);
            String result = numberFormat.format(big);
            int theE;
            if ((theE = result.indexOf("E")) > 0) {
                // For example, 1.5e-7 formats as "1.5E-7", giving exponent -7 and "1.5e-7". 1e21
                // gives exponent 21 and "1e+21". 1200 gives exponent 3 and the plain form "1200".
                int exp = Integer.parseInt(result.substring(theE + 1));
                // plain notation for exponents in [-6, 20], otherwise e-notation
                if (exp >= 0 && exp < 21 || exp < 0 && exp > -7) {
                    result = big.toPlainString();
                } else {
                    result = result.replace("E-", "e-").replace("E", "e+");
                }
            }

            return result;
        }
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final Value call(String fName, Scope2 scope, List args) {
        // Any other name throws, with a message such as "5.foo is not a function.".
        if (!"toString".equals(fName)) {
            throw new IllegalArgumentException(String.format("%s.%s is not a function.", this.asString(), fName));
        }
        return new StringValue(this.asString());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NumberValue)) {
            return false;
        } else {
            NumberValue that = (NumberValue) o;
            // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0.
            return this.value.equals(that.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.asString();
    }
}
