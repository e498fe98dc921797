/*
 * Table filled once at class load that turns each ordinal from 0 to 6 into a case number from 1 to
 * 7. For example, ordinal 3 gives 1 and ordinal 0 gives 6.
 */
package app.flags;

public final class EnumOrdinalMap {
    // Switch lookup table indexed by ordinal.
    public static final int[] CASES;

    static {
        MethodKind.values();
        CASES = new int[7];
        try {
            CASES[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
