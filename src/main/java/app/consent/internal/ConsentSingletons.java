/*
 * Keeps one eagerly created HandlerProvider; getInstance() returns that same object on every call.
 */
package app.consent.internal;

public final class ConsentSingletons {
    public static final HandlerProvider CONSENTSINGLETONS = new HandlerProvider();
    public static HandlerProvider getInstance() {
        return CONSENTSINGLETONS;
    }
}
