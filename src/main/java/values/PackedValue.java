package values;

/** A value packed in a long, boxed. */
public final class PackedValue {

    public final long value;

    private PackedValue(long value) {
        this.value = value;
    }

    public static PackedValue box(long value) {
        return new PackedValue(value);
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
