/*
 * Fluent builder for IntervalConfig. Each setter calls ensureMutable, then the static setter on
 * the instance under construction, and returns this for chaining. The map constructor ignores its
 * argument.
 */
package app.flags;

public final class IntervalConfigBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public IntervalConfigBuilder() {
        super(IntervalConfig.getDefaultInstance());
    }

    public final IntervalConfigBuilder setDuration(long value) {
        ensureMutable();
        IntervalConfig.setDuration((IntervalConfig) instance, value);
        return this;
    }

    public final IntervalConfigBuilder setCount(int value) {
        ensureMutable();
        IntervalConfig.setCount((IntervalConfig) instance, value);
        return this;
    }

    public IntervalConfigBuilder(EnumOrdinalMap map) {
        super(IntervalConfig.getDefaultInstance());
    }
}
