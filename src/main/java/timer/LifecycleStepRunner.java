package timer;

import android.os.Handler;
import android.os.Looper;

import core.TickListener;

/**
 * Runs one step at a time on the main thread: start() or resume() schedules the next tick one frame
 * (1000 / fps ms) later; the listener asks for the following one by calling resume() again.
 */
public class LifecycleStepRunner {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private TickListener listener;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (listener != null) {
                listener.onTick();
            }
        }
    };

    public LifecycleStepRunner(int framesPerSecond, TickListener listener) {
        this.delay = 1000L / Math.max(1, framesPerSecond);
        this.listener = listener;
    }

    public void start() {
        resume();
    }

    public void resume() {
        handler.removeCallbacks(tick);
        running = true;
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void dispose() {
        stop();
        listener = null;
    }
}
