package app.measurement.internal;

/** Maps the internal event names the tree shows to their public names. */
public final class EventNameMapper {
    private static final String[][] NAMES = {{"_ai", "ad_impression"}};

    private EventNameMapper() {
    }

    /** The public name of an internal event name; any other name as it is. */
    public static String normalize(String name) {
        for (String[] pair : NAMES) {
            if (pair[0].equals(name)) {
                return pair[1];
            }
        }
        return name;
    }
}
