/*
 * Builder for SessionSettings whose getters read straight from the instance under construction, so
 * they reflect a name already set through setName. setName calls ensureMutable before delegating
 * to SessionSettings.setName, which rejects null. The map constructor ignores its argument.
 */
package app.flags;

public final class SessionSettingsBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public final int getRetryCount() {
        return ((SessionSettings) instance).getRetryCount();
    }

    public final String getName() {
        return ((SessionSettings) instance).getName();
    }

    public final boolean hasName() {
        return ((SessionSettings) instance).hasName();
    }

    public final boolean isActive() {
        return ((SessionSettings) instance).isActive();
    }

    public final boolean hasRetryCount() {
        return ((SessionSettings) instance).hasRetryCount();
    }

    public final boolean isEnabled() {
        return ((SessionSettings) instance).isEnabled();
    }

    public final boolean hasLimit() {
        // Reports bit 8 of the built message's bit field.
        return ((SessionSettings) instance).hasLimit();
    }

    public SessionSettingsBuilder() {
        super(SessionSettings.getDefaultInstance());
    }

    public final SessionSettingsBuilder setName(String value) {
        ensureMutable();
        SessionSettings.setName((SessionSettings) instance, value);
        return this;
    }

    public SessionSettingsBuilder(EnumSwitchMap map) {
        super(SessionSettings.getDefaultInstance());
    }
}
