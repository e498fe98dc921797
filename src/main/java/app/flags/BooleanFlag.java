package app.flags;

/**
 * A flag read from Play services' phenotype provider under its name. That provider is not on the
 * device here (and a flag has no context to reach it), so a flag answers its default value.
 * Subclasses turn a stored text into their type (parse, parseValue or convert).
 */
public class BooleanFlag implements Flag {
    public final FlagConfig config;
    public final String name;
    public final Object defaultValue;

    public BooleanFlag(FlagConfig config, String name, Object defaultValue, boolean ignored) {
        this(config, name, defaultValue, ignored, null);
    }

    public BooleanFlag(FlagConfig config, String name, Object defaultValue, boolean ignored, FlagListener listener) {
        if (config.uri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        return name;
    }

    public final Object getValue() {
        return defaultValue;
    }

    public final Object get() {
        return getValue();
    }

    @Override
    public boolean isEnabled() {
        return Boolean.TRUE.equals(getValue());
    }

    /** The flag's value from its stored text. */
    public Object parse(Object stored) {
        return parseValue(stored);
    }

    public Object parseValue(Object stored) {
        return convert(stored);
    }

    public Object convert(Object stored) {
        if (stored instanceof Boolean) {
            return stored;
        }
        if (stored instanceof String) {
            return Boolean.parseBoolean((String) stored);
        }
        return null;
    }
}
