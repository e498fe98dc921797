/*
 * Passes a number only when OptionEnumMapper.forNumber maps it to a nonzero result.
 */
package app.flags;

public final class SettingsEnumVerifier implements IntFilter {
   public static final IntFilter INSTANCE = new SettingsEnumVerifier();


    @Override
    public final boolean test(int value) {
        return OptionEnumMapper.forNumber(value) != 0;
    }
}
