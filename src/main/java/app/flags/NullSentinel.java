/*
 * Sentinel implementation with no state, whose constructors ignore their arguments.
 */
package app.flags;

public final class NullSentinel implements Sentinel
{
    public NullSentinel()
    {
    }

    public NullSentinel(SentinelToken sentineltoken)
    {
    }
}
