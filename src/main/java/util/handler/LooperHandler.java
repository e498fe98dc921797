/*
 * Handler subclass that only binds to the calling thread's Looper or to a supplied one.
 */
package util.handler;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler() {
        super();
    }

    public LooperHandler(Looper backgroundLooper) {
        super(backgroundLooper);
    }
}
