package app.consent.internal;

import java.util.Map;

/**
 * What a server response is applied to: the prefs that take the storage actions and remember the
 * written names, and the values a "write" action stores.
 */
public final class ConsentStore {
    public final ConsentPrefs prefs;
    public final Map<String, String> values;

    public ConsentStore(ConsentPrefs prefs, Map<String, String> values) {
        this.prefs = prefs;
        this.values = values;
    }

    public static ConsentPrefs getFirst(ConsentStore store) {
        return store.prefs;
    }

    public static Map<String, String> getSecond(ConsentStore store) {
        return store.values;
    }

    public static ConsentPrefs getThird(ConsentStore store) {
        return store.prefs;
    }
}
