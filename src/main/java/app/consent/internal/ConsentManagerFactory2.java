/*
 * Creates a new ConfigSource on each get call from the current application and storage values and
 * from the executor held in ExecutorHolder, which Preconditions.checkNotNull rejects if it is
 * null.
 */
package app.consent.internal;

import android.app.Application;

import java.util.concurrent.Executor;

public final class ConsentManagerFactory2 implements Factory<ConfigSource> {
	public final Factory2<Application> applicationProvider;
	public final Factory2<ConsentPrefs> storageProvider;
    public final Factory2<Executor> executorProvider;

	@Override
	public final ConfigSource get() {
        return new ConfigSource(applicationProvider.get(), storageProvider.get(), (Executor) Preconditions.checkNotNull(ExecutorHolder.executor));
	}

	public ConsentManagerFactory2(Factory2<Application> applicationProvider, Factory2<ConsentPrefs> storageProvider, Factory2<Executor> executorProvider) {
		this.applicationProvider = applicationProvider;
		this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
	}
}
