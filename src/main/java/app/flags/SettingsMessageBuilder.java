/*
 * Builder that starts from the Settings default instance; its one-argument constructor ignores the
 * argument.
 */
package app.flags;

public final class SettingsMessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   public SettingsMessageBuilder() {
      super(Settings.getDefaultInstance());
   }

   public SettingsMessageBuilder(ResultCodeMap unused) {
      this();
   }
}
