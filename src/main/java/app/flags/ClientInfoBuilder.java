/*
 * Builder whose working instance starts as the ClientInfo default; the second constructor ignores
 * its argument.
 */
package app.flags;

public final class ClientInfoBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   public ClientInfoBuilder() {
      super(ClientInfo.getInstance());
   }

   public ClientInfoBuilder(ResultCodeMap unused) {
      this();
   }
}
