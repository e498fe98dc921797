/*
 * Wraps a numeric error code in an object. fromCode resolves a code to one of seven shared
 * constants, or to a fresh instance with a stderr warning for any other code. getDescription asks
 * MapProfile for text by code, and toString puts that text after the class name.
 */
package app.biff;

import app.errors.MapProfile;

public class ErrorValue {
    public static final MapProfile ERROR_TABLE = null;
    public static final ErrorValue ERR_DIV0 = new ErrorValue(0x07);
    public static final ErrorValue ERR_NA = new ErrorValue(0x2a);
    public static final ErrorValue ERR_NAME = new ErrorValue(0x1d);
    public static final ErrorValue ERR_NULL = new ErrorValue(0x00);
    public static final ErrorValue ERR_NUM = new ErrorValue(0x24);
    public static final ErrorValue ERR_REF = new ErrorValue(0x17);
    public static final ErrorValue ERR_VALUE = new ErrorValue(0x0f);

    public final int code;

    public ErrorValue(int code) {
        this.code = code;
    }

    /**
     * Known codes return the shared instances, so == works for them. An unknown code such as 0x30
     * gets a new object on every call, and with no equals override two such objects are never
     * equal.
     */
    public static ErrorValue fromCode(int errorCode) {
        switch (errorCode) {

            case 0x00:
                return ERR_NULL;
            case 0x07:
                return ERR_DIV0;
            case 0x0F:
                return ERR_VALUE;
            case 0x17:
                return ERR_REF;
            case 0x1D:
                return ERR_NAME;
            case 0x24:
                return ERR_NUM;
            case 0x2A:
                return ERR_NA;

            default:
                System.err.println("Warning - unexpected error code (" + errorCode + ")");
                return new ErrorValue(errorCode);
        }
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        if (MapProfile.containsCode(code)) {
            return MapProfile.lookup(code);
        }
        // The fallback text shows the code in decimal, so code 0x30 gives "unknown error code
        // (48)".
        return new StringBuilder().append(new StringBuilder().append("unknown error code (").append(code).toString()).append(")").toString();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(64);

        sb.append(getClass().getName()).append(" [");
        sb.append(getDescription());
        sb.append("]");

        return sb.toString();
    }
}
