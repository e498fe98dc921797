package app.ads.manager;

import Annotations.NonNull;

/**
 * An interface to receive key-value pairs.
 */
public interface KeyValueConsumer {
    /**
     * Receives one key-value pair per call. Both arguments are declared non-null.
     */
    void onKeyValue(@NonNull String key, @NonNull String value);
}
