package app.flags;

import java.util.List;
import java.util.Objects;

/** Adds the values of an iterable to a repeated field's list. */
public final class Lists {
    private Lists() {}

    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            list.add(Objects.requireNonNull(value));
        }
    }
}
