/*
 * Declares an empty final class that the NoopLogger constructor accepts as its configuration.
 */
package resource.handle;

public final class LoggerConfig {
}
