package app.consent.internal;

import android.app.Application;

/**
 * Builds the context wrapper the consent form works in, around the application.
 */
public final class Callback1 implements Factory<ActivityContextWrapper> {
    public final Factory2<Application> applicationProvider;

    public Callback1(Factory2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ActivityContextWrapper get() {
        return new ActivityContextWrapper(applicationProvider.get());
    }
}
