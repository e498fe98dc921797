/*
 * A generated message holding a list, a boolean, a double, two strings, a type code and a bitField
 * tested by the hasFlag methods. A single DEFAULT_INSTANCE is registered at class load, and plain
 * getters read the fields.
 */
package app.flags;

import java.util.List;

public final class SettingsMessage extends GeneratedMessage implements MessageLiteOrBuilder {
    private ProtoList list = GeneratedMessage.emptyProtobufList();
    private boolean flag;
    private int bitField;
    private double doubleValue;
    private String stringValue = "";
    private String otherStringValue = "";
    private int typeCode;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // dispatch shifts i down by one and answers per code: 1 gives Byte 1, 3 the message info,
        // 4 a new empty message, 5 a new SettingsBuilder, 6 the shared default instance, and 2 or
        // any other value null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            Object[] objArr = new Object[]{"", "", IntValidator.INSTANCE, "", SettingsMessage.class, "", "", "", ""};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new SettingsMessage();
        } else {
            if (i2 == 4) {
                return new SettingsBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final String getOtherStringValue() {
        return this.otherStringValue;
    }

    public final boolean hasFlag16() {
        // Each hasFlag method tests one bit of bitField: 16, 8 or 4.
        return (this.bitField & 16) != 0;
    }

    public final List getList() {
        return this.list;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasFlag8() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasFlag4() {
        return (this.bitField & 4) != 0;
    }

    public final int getNumber() {
        // A type code that EnumUtils.numberOf maps to 0 is reported as 1, so this never returns 0.
        int numberOf = EnumUtils.numberOf(this.typeCode);
        return numberOf == 0 ? 1 : numberOf;
    }
}
