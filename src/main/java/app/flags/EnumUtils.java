package app.flags;

/**
 * Maps the stored number of SettingsMessage's type field to the enum's number, by the same rule as
 * OptionEnumMapper (the enum's value list is not in the tree either).
 */
public final class EnumUtils {
    private EnumUtils() {}

    public static int forNumber(int number) {
        return OptionEnumMapper.forNumber(number);
    }

    public static int numberOf(int number) {
        return forNumber(number);
    }
}
