// Small replacement for com.akexorcist:localization (LocalizationActivityDelegate), written from the
// app's calls in BaseActivity: stores the chosen language in SharedPreferences, wraps the
// activity's base context with a Configuration carrying it, and recreates the activity when the
// language changes so strings from values-xx show.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationActivityDelegate {
    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    /** The language the activity was created with; onResume compares against it. */
    private Locale createdLocale;
    private Resources cachedSource;
    private Locale cachedLocale;
    private Resources cachedResources;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Remembers the language in force, to spot a change made while this activity was away. */
    public void onCreate() {
        createdLocale = LocaleStore.get(activity);
        Locale.setDefault(createdLocale);
    }

    /** Recreates the activity when another screen changed the language since it was created. */
    public void onResume(Context context) {
        Locale current = LocaleStore.get(context);
        if (createdLocale != null && !createdLocale.equals(current)) {
            createdLocale = current;
            activity.recreate();
        }
    }

    public Context attachBaseContext(Context newBase) {
        return LocaleStore.wrap(newBase, LocaleStore.get(newBase));
    }

    /** See LocalizationApplicationDelegate.getApplicationContext. */
    public Context getApplicationContext(Context applicationContext) {
        return LocaleStore.wrap(applicationContext, LocaleStore.get(applicationContext));
    }

    /** resources, or a copy of them in the current language when they still use another one. */
    public Resources getResources(Resources resources) {
        Context base = activity.getBaseContext();
        if (base == null) {
            return resources;
        }
        Locale locale = LocaleStore.get(base);
        if (resources == cachedSource && locale.equals(cachedLocale) && cachedResources != null) {
            return cachedResources;
        }
        Resources result = LocaleStore.resources(base, resources, locale);
        cachedSource = resources;
        cachedLocale = locale;
        cachedResources = result;
        return result;
    }

    public Locale getLanguage(Context context) {
        return LocaleStore.get(context);
    }

    /** language is a bare language code such as "vi". */
    public void setLanguage(Context context, String language) {
        setLanguage(context, new Locale(language));
    }

    /**
     * Stores locale, tells the listeners before and after, and recreates the activity so its
     * views are inflated again with the new language. Choosing the language already in force only
     * stores it (so it no longer follows the system default).
     */
    public void setLanguage(Context context, Locale locale) {
        if (locale.equals(LocaleStore.get(context))) {
            LocaleStore.set(context, locale);
            return;
        }
        for (OnLocaleChangedListener listener : new ArrayList<>(listeners)) {
            listener.onBeforeLocaleChanged();
        }
        LocaleStore.set(context, locale);
        createdLocale = locale;
        for (OnLocaleChangedListener listener : new ArrayList<>(listeners)) {
            listener.onAfterLocaleChanged();
        }
        activity.recreate();
    }
}
