/*
 * Builds FlagValue messages. Each setter calls copyOnWrite first, then changes the builder's
 * instance and returns the builder for chaining.
 */
package app.flags;

public final class FlagValueBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
  public FlagValueBuilder() {
    super(FlagValue.getDefaultInstance());
  }

  public final FlagValueBuilder setName(String value) {
    copyOnWrite();
    FlagValue.setName((FlagValue) this.instance, value);
    return this;
  }

  public final FlagValueBuilder setValue(long value) {
    copyOnWrite();
    FlagValue.setValue((FlagValue) this.instance, value);
    return this;
  }

  /**
   * Ignores the marker and starts from the default instance.
   */
  public FlagValueBuilder(BuilderMarker marker) {
    super(FlagValue.getDefaultInstance());
  }
}
