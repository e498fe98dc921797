// Small replacement for com.akexorcist:localization (LocalizationApplicationDelegate), written from
// the app's calls in MainApplication: the application context and resources follow the language
// chosen through LocalizationActivityDelegate.setLanguage.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Resources;
import java.util.Locale;

public class LocalizationApplicationDelegate {
    private Resources cachedSource;
    private Locale cachedLocale;
    private Resources cachedResources;

    /** The language used until the user chooses one; it is not stored. */
    public void setDefaultLanguage(Context context, Locale locale) {
        LocaleStore.setDefault(locale);
    }

    /** base, or a context over it whose resources use the current language. */
    public Context attachBaseContext(Context base) {
        return LocaleStore.wrap(base, LocaleStore.get(base));
    }

    /**
     * The application context itself while its resources already use the current language (the
     * usual case, since MainApplication.getResources goes through getResources below), so casts
     * to Application keep working.
     */
    public Context getApplicationContext(Context applicationContext) {
        return LocaleStore.wrap(applicationContext, LocaleStore.get(applicationContext));
    }

    /** resources, or a copy of them in the current language when it changed since attach. */
    public synchronized Resources getResources(Context baseContext, Resources resources) {
        if (baseContext == null) {
            return resources;
        }
        Locale locale = LocaleStore.get(baseContext);
        if (resources == cachedSource && locale.equals(cachedLocale) && cachedResources != null) {
            return cachedResources;
        }
        Resources result = LocaleStore.resources(baseContext, resources, locale);
        cachedSource = resources;
        cachedLocale = locale;
        cachedResources = result;
        return result;
    }

    /** A system configuration change resets the locale; the chosen one is put back. */
    public synchronized void onConfigurationChanged(Context context) {
        cachedSource = null;
        cachedResources = null;
        Locale.setDefault(LocaleStore.get(context));
    }
}
