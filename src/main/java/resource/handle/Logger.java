package resource.handle;

/**
 * <p>
 * Logger interface.
 * </p>
 *
 */
public interface Logger {
}
