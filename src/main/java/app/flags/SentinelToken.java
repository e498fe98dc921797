/*
 * Empty class used as the parameter type of a NullSentinel constructor.
 */
package app.flags;

public final class SentinelToken {
}
