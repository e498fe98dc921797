/*
 * Accepts a number only when OptionType.forNumber maps it to something nonzero.
 */
package app.flags;

public final class OptionEnumVerifier implements IntFilter {
   public static final IntFilter INSTANCE = new OptionEnumVerifier();


    @Override
    public final boolean test(int value) {
        return OptionType.forNumber(value) != 0;
    }
}
