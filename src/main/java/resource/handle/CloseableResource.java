/*
 * Implements Closeable with a close that always throws NullPointerException and a finalize that
 * does nothing.
 */
package resource.handle;

import java.io.Closeable;

/**
 * Mimic a closeable resource.
 */
public class CloseableResource implements Closeable {
    @Override
    public void close() {
        throw null;
    }

    @Override
    public synchronized void finalize() {
    }
}
