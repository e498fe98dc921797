package consent.info;

import annotation.PublicApi;

/**
 * Registry of listeners.
 */
@PublicApi
public interface ListenerRegistry {
    /**
     * Register a listener of event of given {@code eventTypeName}.
     */
    public void register(String eventTypeName, RegistryListener listener);
}
