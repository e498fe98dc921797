package app.certificates;

public final class ValueMapper {
    // Maps a zero-based ordinal to its one-based value, falling back to 1.
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            if (value == 0) {
                throw null;
            }
            // Ordinal 0 gives 1 and 2 gives 3. An ordinal outside 0..2 falls back to 1.
            if ((value - 1) == ordinal) {
                return value;
            }
        }
        return 1;
    }
}
