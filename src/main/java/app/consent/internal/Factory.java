package app.consent.internal;

/**
 * A provider that builds its value from the component's other bindings; unscoped, so each get()
 * may build a new instance unless it is wrapped by {@link Providers}.
 */
public interface Factory<T> extends Factory2<T> {
}
