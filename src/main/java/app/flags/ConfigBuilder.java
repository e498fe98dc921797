/*
 * Builder whose two constructors both start from DefaultInstances.getDefaultInstance() and ignore
 * the marker.
 */
package app.flags;

public final class ConfigBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
  public ConfigBuilder() {
    super(DefaultInstances.getDefaultInstance());
  }

  public ConfigBuilder(BuilderMarker marker) {
    super(DefaultInstances.getDefaultInstance());
  }
}
