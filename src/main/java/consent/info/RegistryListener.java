package consent.info;

/**
 * A listener registered with {@link ListenerRegistry} for one event type.
 */
public interface RegistryListener {
}
