/*
 * Message holding a name string and a long value, each paired with a bit in bitField0 that records
 * it was set. Builders come from the registered default instance.
 */
package app.flags;

import java.util.Objects;

public final class FlagValue extends GeneratedMessague implements MessageLiteOrBuilder {

  private static final FlagValue DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new FlagValue();
    GeneratedMessague.registerDefaultInstance(FlagValue.class, DEFAULT_INSTANCE);
  }

  public FlagValue() {
    this.name = "";
  }

  public static FlagValueBuilder newBuilder() {
    return (FlagValueBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static FlagValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setValue(FlagValue message, long j) {
    message.bitField0 |= 2;
    message.value = j;
  }

  /**
   * A null name throws before the bit or the field changes.
   */
  public static void setName(FlagValue message, String str) {
    Objects.requireNonNull(str);
    message.bitField0 |= 1;
    message.name = str;
  }

  private String name;
  private long value;
  private int bitField0;

  @Override
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Dispatches on method - 1. Method 1 returns byte 1, 3 returns message info, 4 a new
    // FlagValue, 5 a builder and 6 the default instance; 2 and any other value return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessague.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3:
        return new FlagValue();
      case 4:
        return new FlagValueBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
