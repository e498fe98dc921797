package util.marker;

/** A length in density-independent pixels, as a boxed float. */
public final class FloatUnit {

    public final float value;

    private FloatUnit(float value) {
        this.value = value;
    }

    public static FloatUnit box(float value) {
        return new FloatUnit(value);
    }

    public static int hash(float value) {
        return Float.hashCode(value);
    }
}
