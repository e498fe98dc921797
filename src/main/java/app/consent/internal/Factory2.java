package app.consent.internal;

public interface Factory2<T> {
    T get();
}
