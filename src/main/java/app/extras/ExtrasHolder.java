/*
 * Declares a final class ExtrasHolder with no fields or methods.
 */
package app.extras;

public final class ExtrasHolder {
}
