package measurement.proxy;

/** The type of AbstractMeasurement's unused constructor argument. */
public final class ConstructorTag {
    private ConstructorTag() {}
}
