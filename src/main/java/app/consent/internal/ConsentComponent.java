/*
 * Gives the process one lazily built component that supplies the consent repository and form host.
 * getInstance builds it on the first call and returns that same object on every later call.
 */
package app.consent.internal;

import Annotations.ApplicationContext;

import android.app.Application;
import android.content.Context;

public abstract class ConsentComponent {

    @ApplicationContext("AppComponent.class")
    public static ConsentComponent instance;

    public static ConsentComponent getInstance(Context context) {
        // The class lock stops two threads that both see null from each building a component.
        synchronized (ConsentComponent.class) {
            if (instance == null) {
                // Casting the application context keeps the component from holding on to an
                // Activity that was passed in.
                instance =
                        new ConsentComponentBuilder(null).setApplication((Application) context.getApplicationContext()).build();
            }

            return instance;
        }
    }

    public abstract ConsentRepository getStorage();

    public abstract ConsentFormHost getConsentFormHost();
}
