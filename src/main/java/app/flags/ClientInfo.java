/*
 * Message describing a client with five fields, each with one presence bit: package name 1, app
 * name 2, app version 4, platform 8, debuggable 16. dispatchMethod serves the runtime, and its
 * description array includes OptionEnumVerifier. That verifier checks platform numbers with the
 * same OptionType mapping that getPlatform uses. The default instance is created and registered
 * when the class loads.
 */
package app.flags;

public final class ClientInfo extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private boolean debuggable;
   private String appName = "";
   private String packageName = "";
   private int platform;
   private String appVersion = "";
   private static final ClientInfo DEFAULT_INSTANCE;

   // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
   @Override
   public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Method 1 becomes case 0 and returns 1 as a byte; method 2 and any value outside 1 to 6
      // return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", OptionEnumVerifier.INSTANCE, "", "", "", ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ClientInfo();
      case 4:
         return new ClientInfoBuilder((ResultCodeMap)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public static ClientInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public static ClientInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final boolean hasAppVersion() {
        return (4 & this.bitField0_) != 0;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final boolean isDebuggable() {
        return this.debuggable;
    }

    public final boolean hasPackageName() {
        return (1 & this.bitField0_) != 0;
    }

    public final boolean hasAppName() {
        return (2 & this.bitField0_) != 0;
    }

    public final boolean hasDebuggable() {
        return (16 & this.bitField0_) != 0;
    }

    // Unknown platform numbers fall back to 1.
    public final int getPlatform() {
        // forNumber gives 0 for a number it rejects, so an unrecognised stored value yields 0 here
        // and the method answers 1. A recognised value passes through as forNumber maps it.
        int value = OptionType.forNumber(this.platform);
        return value == 0 ? 1 : value;
    }

    public final boolean hasPlatform() {
        return (8 & this.bitField0_) != 0;
    }

    static {
        ClientInfo defaultInstance = new ClientInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(ClientInfo.class, defaultInstance);
   }
}
