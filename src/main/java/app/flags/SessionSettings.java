/*
 * Message with a name, a retry count and two flags, where bitField records which fields are
 * present: name uses bit 2, retry count bit 4, and hasLimit reads bit 8. Only the name has a
 * setter here, reached through SessionSettingsBuilder; the other fields are only read in this
 * class.
 */
package app.flags;

import java.util.Objects;

public final class SessionSettings extends GeneratedMessage implements MessageLiteOrBuilder {
    private int bitField;
    private static final SessionSettings DEFAULT_INSTANCE;
    private int retryCount;
    private String name = "";
    private boolean active;
    private boolean enabled;

    static {
        GeneratedMessage.registerDefaultInstance(SessionSettings.class, DEFAULT_INSTANCE = new SessionSettings());
    }

    public static void setName(SessionSettings sessionSettings, String value) {
        // A null name throws before anything changes, leaving bit 2 and the old name as they were.
        Objects.requireNonNull(value);
        sessionSettings.bitField |= 2;
        sessionSettings.name = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes 1, 3, 4, 5 and 6 are answered; any other code falls through to null.
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new SessionSettings();
            }
            case 0x05: {
                return new SessionSettingsBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static SessionSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getRetryCount() {
        // Returns 0 when absent; check hasRetryCount to tell that apart from a stored 0.
        return this.retryCount;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasRetryCount() {
        return (this.bitField & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasName() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasLimit() {
        return (this.bitField & 8) != 0;
    }
}
