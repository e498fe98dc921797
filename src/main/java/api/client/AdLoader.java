/*
 * An empty final class that declares no fields, constructors or methods.
 */
package api.client;

public final class AdLoader {
}
