/*
 * Per-thread value each thread first sees as boxed Long zero.
 */
package app.dynamite;

public final class ZeroLongThreadLocal extends ThreadLocal
{
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
