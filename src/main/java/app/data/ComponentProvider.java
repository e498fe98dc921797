package app.data;

import components.Component;

/**
 * Each call builds a new component around a fresh empty implementation.
 */
public class ComponentProvider {
  // Registers an anonymous TypeReference instance under its interface type.
  public static Component<?> provideComponent() {
    return Component.ofInstance(new TypeReference() {}, TypeReference.class);
  }
}
