package app.flags;

/** Suppliers of the flag holders: a fixed value, or the first value of another supplier kept. */
public final class Providers {
    private Providers() {}

    public static ValueSupplier ofInstance(final Object value) {
        return () -> value;
    }

    public static ValueSupplier of(Object value) {
        return ofInstance(value);
    }

    /** Asks the supplier once, on the first get, and keeps its answer. */
    public static ValueSupplier memoize(final ValueSupplier supplier) {
        return new ValueSupplier() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = supplier.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    public static ValueSupplier cached(ValueSupplier supplier) {
        return memoize(supplier);
    }
}
