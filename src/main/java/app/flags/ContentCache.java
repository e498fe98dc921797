package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set when the phenotype provider reports a change, so that cached flag values are read again. */
public final class ContentCache {
    private static final AtomicBoolean INVALIDATED = new AtomicBoolean();

    private ContentCache() {}

    public static AtomicBoolean invalidatedFlag() {
        return INVALIDATED;
    }
}
