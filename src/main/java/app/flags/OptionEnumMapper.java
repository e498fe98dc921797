package app.flags;

/**
 * Maps the stored number of an enum field to the enum's number, 0 for a number that names no value.
 * The enum's value list is not in the tree: every positive number is taken as a value.
 */
public final class OptionEnumMapper {
    private OptionEnumMapper() {}

    public static int forNumber(int number) {
        return number > 0 ? number : 0;
    }
}
