// Part of a small replacement for com.akexorcist:localization, written from the app's calls:
// keeps the chosen language in SharedPreferences and builds contexts/resources that use it.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import java.util.Locale;

final class LocaleStore {
    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    /** The language used while the user has chosen none (set by setDefaultLanguage). */
    private static volatile Locale defaultLocale;
    /** In-memory copy of the stored choice, so getResources does not read preferences each time. */
    private static volatile Locale chosenLocale;
    private static volatile boolean chosenLoaded;

    private LocaleStore() {
    }

    static void setDefault(Locale locale) {
        defaultLocale = locale;
    }

    /** The chosen language, else the default given by setDefaultLanguage, else the JVM default. */
    static Locale get(Context context) {
        if (!chosenLoaded && context != null) {
            String tag = prefs(context).getString(KEY_LANGUAGE, null);
            chosenLocale = tag == null || tag.isEmpty() ? null : Locale.forLanguageTag(tag);
            chosenLoaded = true;
        }
        Locale chosen = chosenLocale;
        if (chosen != null) {
            return chosen;
        }
        Locale fallback = defaultLocale;
        return fallback != null ? fallback : Locale.getDefault();
    }

    static void set(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        chosenLocale = locale;
        chosenLoaded = true;
        Locale.setDefault(locale);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static Locale localeOf(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = configuration.getLocales();
            return list.isEmpty() ? null : list.get(0);
        }
        return configuration.locale;
    }

    /** A copy of base's configuration with locale as its only locale. */
    static Configuration configurationFor(Configuration base, Locale locale) {
        Configuration configuration = new Configuration(base);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(new LocaleList(locale));
        }
        return configuration;
    }

    /** context itself when it already uses locale, else a context whose resources use it. */
    static Context wrap(Context context, Locale locale) {
        Configuration current = context.getResources().getConfiguration();
        if (locale.equals(localeOf(current))) {
            return context;
        }
        Locale.setDefault(locale);
        return context.createConfigurationContext(configurationFor(current, locale));
    }

    /**
     * resources itself when it already uses locale, else resources made from context (which must
     * not route back into the caller's getResources) carrying locale.
     */
    static Resources resources(Context context, Resources resources, Locale locale) {
        Configuration current = resources.getConfiguration();
        if (context == null || locale.equals(localeOf(current))) {
            return resources;
        }
        return context.createConfigurationContext(configurationFor(current, locale)).getResources();
    }
}
