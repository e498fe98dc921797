/*
 * Holds one message of four fields (a flag, a Settings, a ClientInfo and a label), each with a
 * presence bit in bitField0_, and answers the generated-message runtime through dispatchMethod. A
 * single default instance is built at class load and registered. Both static accessors and
 * dispatchMethod's last case return that instance. The nested-message getters put their type's
 * default instance in place of a null field, so callers never get null from them.
 */
package app.flags;

public final class AppInfo extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private boolean enabledFlag;
   private Settings settings;
   private ClientInfo client;
   private String label = "";
   private static final AppInfo DEFAULT_INSTANCE;

   // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
   @Override
   public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Shifting by one maps method 1 to case 0; method 2, zero, negatives and anything above 6
      // reach the null branch.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new AppInfo();
      case 4:
         return new FlagsBuilder((BuilderToken)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

    public final ClientInfo getClient() {
        ClientInfo client = this.client;
        return client == null ? ClientInfo.getDefaultInstance() : client;
    }

   public static AppInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public static AppInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets presence bit 8, the bit hasLabel tests, then stores the value into the given instance.
     */
    public static void setLabel(AppInfo AppInfo, String label) {
        AppInfo.bitField0_ |= 8;
        AppInfo.label = label;
    }

    public final boolean hasClient() {
        return (4 & this.bitField0_) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public final boolean hasEnabledFlag() {
        return (2 & this.bitField0_) != 0;
    }

    public final boolean hasLabel() {
        return (8 & this.bitField0_) != 0;
    }

    public final boolean hasSettings() {
        return (1 & this.bitField0_) != 0;
    }

    public final Settings getSettings() {
       Settings settings = this.settings;
       return settings == null ? Settings.getInstance() : settings;
    }

    static {
        AppInfo AppInfo = new AppInfo();
      DEFAULT_INSTANCE = AppInfo;
      GeneratedMessage.registerDefaultInstance(AppInfo.class, AppInfo);
   }
}
