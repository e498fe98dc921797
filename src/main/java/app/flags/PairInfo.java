/*
 * Message with a key string and a value string, both initialised to empty strings, plus a presence
 * bit field. Only getters are defined in this class.
 */
package app.flags;

public final class PairInfo extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final PairInfo DEFAULT_INSTANCE;
    private int bitField;
    private String key = "";
    private String value = "";

    static {
        GeneratedMessage.registerDefaultInstance(PairInfo.class, DEFAULT_INSTANCE = new PairInfo());
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Code 5 returns a PairInfoBuilder and code 6 the shared default created in the static
        // block. Codes outside 1, 3, 4, 5 and 6 get null.
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new PairInfo();
            }
            case 0x05: {
                return new PairInfoBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static PairInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
