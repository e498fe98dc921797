package app.errors;

import org.apache.poi.ss.usermodel.FormulaError;

/** The texts of the spreadsheet error codes (#NULL!, #DIV/0!, ...), from Apache POI's FormulaError. */
public final class MapProfile {

    public static boolean containsCode(int code) {
        return FormulaError.isValidCode(code);
    }

    public static String lookup(int code) {
        return FormulaError.forInt(code).getString();
    }
}
