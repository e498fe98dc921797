package app.consent.internal;

/**
 * The data of one consent info request: the app, its advertising id, the debug settings and the
 * request parameters, and the status stored so far.
 */
public final class ApiOptions {
    public String packageName;
    public String adId;
    public boolean limitAdTracking;
    public int debugGeography;
    public boolean debugDevice;
    public boolean tagForUnderAgeOfConsent;
    public String consentIdentifier;
    public int consentStatus;
}
