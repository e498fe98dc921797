/*
 * One shared instance turns the value at a cell position into display text; the profile argument
 * is never read.
 */
package text;

import app.tiles.MapProfile;
import app.tiles.TextPosition;

/** The text a sheet cell shows: its value, numbers without a trailing .0, booleans as TRUE or FALSE. */
public class TextExtractor {

    private static final TextExtractor INSTANCE = new TextExtractor();

    public static TextExtractor getInstance() {
        return INSTANCE;
    }

    public String getText(MapProfile profile, TextPosition position) {
        Object value = position.value;
        // A missing value gives null, not an empty string.
        if (value == null) {
            return null;
        }
        if (value instanceof Double) {
            double number = (Double) value;
            // Whole finite doubles print without a fraction, so 3.0 gives "3". 2.5 and NaN fail
            // the test and go to Double.toString, and the infinity check sends infinite values
            // there too.
            if (number == Math.rint(number) && !Double.isInfinite(number)) {
                return Long.toString((long) number);
            }
            return Double.toString(number);
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "TRUE" : "FALSE";
        }
        return value.toString();
    }
}
