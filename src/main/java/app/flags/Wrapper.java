/*
 * Message with a title, a visibility flag and a repeated list, whose runtime description names
 * AppIdentity among its entries. Its single default instance is created and registered at class
 * load.
 */
package app.flags;

public final class Wrapper extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private ProtoList itemsList = GeneratedMessage.emptyProtobufList();
   private String title = "";
   private boolean visible;
   private static final Wrapper DEFAULT_INSTANCE;

   // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
   @Override
   public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Method 5 reaches case 4 and returns a WrapperBuilder; method 2 and out-of-range values get
      // null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", AppIdentity.class, ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Wrapper();
      case 4:
         return new WrapperBuilder((EnumSwitchMap)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public static Wrapper getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public final String getTitle() {
        return this.title;
    }

   static {
      // The same object is stored in the field and registered, so the runtime and
      // getDefaultInstance hand out one shared instance.
      Wrapper defaultInstance = new Wrapper();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(Wrapper.class, defaultInstance);
   }
}
