/*
 * Builds MeasurementConfig messages from its default instance; the second constructor ignores its
 * ResultCodeMap and behaves like the first.
 */
package app.flags;

/** Builds MeasurementConfig messages. */
public final class MeasurementConfigBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public MeasurementConfigBuilder() {
        super(MeasurementConfig.getDefaultInstance());
    }

    public MeasurementConfigBuilder(ResultCodeMap unused) {
        this();
    }
}
