/*
 * A factory whose get always returns the object given at construction. create throws on null, but
 * the constructor accepts null, which is how EMPTY holds null.
 */
package app.consent.internal;

import java.util.Objects;

public final class InstanceFactory<T> implements Factory<T> {

  public static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);

  public final T instance;

  public static <T> Factory<T> create(T instance) {
    Objects.requireNonNull(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public final T get() {
    return instance;
  }
}
