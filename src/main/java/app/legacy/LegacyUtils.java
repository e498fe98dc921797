/*
 * Declares a final class LegacyUtils with no fields or methods.
 */
package app.legacy;

public final class LegacyUtils
{
}
