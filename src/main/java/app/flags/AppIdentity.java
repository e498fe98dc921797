/*
 * Message type with two string fields and a presence bit field. Its one shared default instance is
 * registered when the class loads. dynamicMethod answers numbered requests from GeneratedMessage
 * with that default, a fresh instance, a fresh builder or a message-info descriptor.
 */
package app.flags;

public final class AppIdentity extends GeneratedMessage implements MessageLiteOrBuilder {
    private int bitField;
    private String packageName = "";
    private static final AppIdentity DEFAULT_INSTANCE;
    private String appInstanceId = "";

    static {
        GeneratedMessage.registerDefaultInstance(AppIdentity.class, DEFAULT_INSTANCE = new AppIdentity());
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes other than 1, 3, 4, 5 and 6 fall through to the final return null.
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new AppIdentity();
            }
            case 0x05: {
                return new AppIdentityBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static AppIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
