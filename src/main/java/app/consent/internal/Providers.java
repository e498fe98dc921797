package app.consent.internal;

import java.util.Objects;

/**
 * Wraps a factory so that the first get() builds the value and every later get() returns that same
 * value: the component's scoped bindings.
 */
public final class Providers {
    private static final Object UNSET = new Object();

    private Providers() {
    }

    /**
     * Scoped for any thread: the value is built once, under a lock.
     */
    public static <T> Factory2<T> provider(Factory2<T> delegate) {
        Objects.requireNonNull(delegate);
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    /**
     * The same scoping as {@link #provider}.
     */
    public static <T> Factory2<T> create(Factory2<T> delegate) {
        return provider(delegate);
    }

    static final class DoubleCheck<T> implements Factory2<T> {
        private Factory2<T> delegate;
        private volatile Object instance = UNSET;

        DoubleCheck(Factory2<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = delegate.get();
                        instance = result;
                        // The value is kept; the factory is no longer needed.
                        delegate = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
