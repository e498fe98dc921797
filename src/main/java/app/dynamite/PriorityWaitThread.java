package app.dynamite;

import android.os.Process;

// Thread running at the lowest priority that only waits until it is interrupted
public final class PriorityWaitThread extends Thread
{
    public PriorityWaitThread(ThreadGroup group, String name) {
        super(group, "GmsDynamite");
    }
    
    @Override
    public final void run() {
        // 19 is the lowest Android thread priority.
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop absorbs spurious wakeups, so only an interrupt ends the thread.
                while (true) {
                    this.wait();
                }
            }
            catch (InterruptedException ex) {
            }
        }
    }
}
