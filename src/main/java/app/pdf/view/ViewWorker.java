package app.pdf.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs queued tasks one at a time on a single background thread. execute() runs there while
 * holding this worker's lock, which the background search takes before each page it searches,
 * and run() is then posted to the main looper.
 */
public class ViewWorker implements Runnable {
	public AtomicBoolean running = new AtomicBoolean();
	public Handler handler = new Handler(Looper.getMainLooper());
	public final LinkedBlockingQueue<ViewTask> taskQueue = new LinkedBlockingQueue<ViewTask>();
	public void submit(ViewTask task) {
		taskQueue.add(task);
	}
	public final void cancelAll() {
		// Locks the queue so only one cancelAll clears it at a time. Each reset task is skipped or
		// not posted by the run loop.
		synchronized (taskQueue) {
			while (!taskQueue.isEmpty()) {
				ViewTask task = taskQueue.peek();
				if (task != null) {
					task.reset();
					taskQueue.remove(task);
				}
			}
		}
	}
	public boolean isRunning() {
		return running.get();
	}
	public void clearTasks() {
		cancelAll();
	}
	public void start2() {
		// start2 may succeed only once. A second call throws.
		if (!running.compareAndSet(false, true)) {
			throw new IllegalStateException("Worker already started");
		}
		Thread thread = new Thread(this);
		thread.start();
	}
	public final void postToMain(Runnable operation) {
		handler.post(operation);
	}
	public void stop() {
		// Clearing the flag ends the loop after its current pass.
		running.compareAndSet(true, false);
		cancelAll();
		// postToMain must not be called after stop, because handler is null from here on.
		handler = null;
	}
	// Runs each task's work on this thread, then posts the task itself to the main looper
	@Override
	public void run() {
		while (running.get()) {
			// peek keeps the task queued while it runs, so cancelAll can still reset it.
			ViewTask task = taskQueue.peek();
			if (task == null) {
				continue;
			}
			try {
				task.markStarted();
				// A reset between markStarted and here skips execute.
				if (task.isStarted()) {
					synchronized (this) {
						task.execute();
					}
				}
				// A reset during execute stops the result from being posted.
				if (task.isStarted()) {
					postToMain(task);
				}
			} catch (Throwable throwable) {
				// Errors are logged and the loop keeps going.
				Log.e("ViewWorker", String.valueOf(throwable.getMessage()));
			} finally {
				taskQueue.remove(task);
			}
		}
	}
	public abstract static class ViewTask implements Runnable {
		public AtomicBoolean started = new AtomicBoolean();
		public abstract void execute();
		public final boolean isStarted() {
			return started.get();
		}
		public final void markStarted() {
			// Throws if the task is already started. reset() makes it startable again.
			if (!started.compareAndSet(false, true)) {
				throw new IllegalStateException("Task already started");
			}
		}
		public final void reset() {
			this.started.set(false);
		}
	}
}
