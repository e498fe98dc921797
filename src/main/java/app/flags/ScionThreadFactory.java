/*
 * Creates threads with the default executor thread factory and renames each one ScionFrontendApi,
 * so every thread it creates shares that name.
 */
package app.flags;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory {
	public final ThreadFactory defaultFactory;

	public ScionThreadFactory(AnalyticsManager service) {
		defaultFactory = Executors.defaultThreadFactory();
	}

	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = defaultFactory.newThread(r);
		thread.setName("ScionFrontendApi");
		return thread;
	}
}
