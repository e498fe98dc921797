/*
 * Builder that starts from ProbeConfig's default instance; the second constructor ignores its map
 * argument.
 */
package app.flags;

public final class ConfigRequestBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ConfigRequestBuilder() {
        super(ProbeConfig.getDefaultInstance());
    }

    public ConfigRequestBuilder(EnumOrdinalMap map) {
        super(ProbeConfig.getDefaultInstance());
    }
}
