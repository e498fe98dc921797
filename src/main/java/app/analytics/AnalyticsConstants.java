/*
 * Declares a final class that has no members at all.
 */
package app.analytics;

public final class AnalyticsConstants {
}
