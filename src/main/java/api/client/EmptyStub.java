/*
 * A final class with no fields or methods; instances hold no state.
 */
package api.client;

public final class EmptyStub {}
