/*
 * Final subclass of CloseableResource whose close always throws NullPointerException and whose
 * finalize does nothing.
 */
package resource.handle;

/**
 * Mimic closeable resources.
 */
public final class FailingCloseable extends CloseableResource {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void finalize() {
    }
}
