/*
 * Message with a mode, an enabled flag, a name and a repeated item list; its presence bits are
 * mode 1, name 2 and enabled 4. Its runtime description includes SettingsEnumVerifier, which
 * checks mode numbers with the same OptionEnumMapper mapping that getMode uses. A default instance
 * is built and registered when the class loads.
 */
package app.flags;

import java.util.List;

public final class Settings extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private int mode;
   private boolean enabled;
   private String name = "";
   private ProtoList items = GeneratedMessage.emptyProtobufList();
   private static final Settings DEFAULT_INSTANCE;

   // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
   @Override
   public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Method 1 maps to case 0 and reports 1 as a byte; method 2 and any value outside 1 to 6
      // return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", SettingsEnumVerifier.INSTANCE, "", "", ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Settings();
      case 4:
         return new SettingsMessageBuilder((ResultCodeMap)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

    public final int getItemsCount() {
        return this.items.size();
    }

   public static Settings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public static Settings getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (2 & this.bitField0_) != 0;
    }

    /**
     * Returns the list held in the field, which starts as the shared empty list.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (4 & this.bitField0_) != 0;
    }

    public final boolean hasMode() {
        return (1 & this.bitField0_) != 0;
    }

    // Unknown mode numbers fall back to 1.
    public final int getMode() {
        // A raw mode that OptionEnumMapper rejects gives 0, so the method answers 1; any mapped
        // value is returned unchanged.
        int value = OptionEnumMapper.forNumber(this.mode);
        return value == 0 ? 1 : value;
    }

    static {
        Settings defaultInstance = new Settings();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(Settings.class, defaultInstance);
   }
}
