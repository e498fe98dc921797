/*
 * Builder starting from the Wrapper default; the EnumSwitchMap constructor argument is ignored.
 */
package app.flags;

public final class WrapperBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   public WrapperBuilder() {
      super(Wrapper.getDefaultInstance());
   }

   public WrapperBuilder(EnumSwitchMap unused) {
      this();
   }
}
