package util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named after the given prefix and a running number.
 */
public class NamedThreadFactory implements ThreadFactory {

    public final String prefix;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + "[" + count.getAndIncrement() + "]");
    }
}
