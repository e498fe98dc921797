/*
 * Closeable whose close does nothing. The constructor ignores both of its parameters, and
 * obtainEmpty returns the shared EMPTY instance whatever its arguments are.
 */
package resource.handle;

import androidx.annotation.Nullable;

import java.io.Closeable;

/**
 * Closeable that does nothing on close.
 */
public final class NoopCloseable implements Closeable {
    public static final NoopCloseable EMPTY = new NoopCloseable(false, null);

    public NoopCloseable(boolean scope,
                         @Nullable FailingCloseable qualifier) {
    }

    public static NoopCloseable obtainEmpty(boolean c2p,
                                            @Nullable FragmentWrapper delegate) {
        return NoopCloseable.EMPTY;
    }

    @Override
    public final void close() {
    }
}
