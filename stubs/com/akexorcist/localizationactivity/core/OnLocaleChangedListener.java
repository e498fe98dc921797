// Small replacement for com.akexorcist:localization (OnLocaleChangedListener), written from the
// app's calls: BaseActivity implements it and registers with LocalizationActivityDelegate.
package com.akexorcist.localizationactivity.core;

/** Told around a language change made through LocalizationActivityDelegate.setLanguage. */
public interface OnLocaleChangedListener {
    /** Called before the new language is stored. */
    void onBeforeLocaleChanged();

    /** Called after the new language is stored, before the activity is recreated. */
    void onAfterLocaleChanged();
}
