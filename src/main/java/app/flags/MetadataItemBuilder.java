/*
 * Each builder starts from MetadataItem's shared default instance, passed to AbstractBuilder.
 */
package app.flags;

/** Builds MetadataItem messages. */
public final class MetadataItemBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public MetadataItemBuilder() {
        super(MetadataItem.getDefaultInstance());
    }
}
