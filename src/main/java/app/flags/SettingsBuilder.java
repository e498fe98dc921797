/*
 * Builders start from SettingsMessage's default instance; the BuilderMarker constructor ignores
 * its argument.
 */
package app.flags;

/** Builds SettingsMessage messages. */
public final class SettingsBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder(BuilderMarker unused) {
        this();
    }
}
