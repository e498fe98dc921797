package app.consent.internal;

/**
 * The stored consent status, as {@link ConsentFormHost} and {@link ConsentManager} read it.
 */
public interface ResolutionData {
    /** One of ConsentInformation.ConsentStatus; 0 (unknown) until a status is stored. */
    int getConsentStatus();

    /** Forgets the stored status and the values the consent server had written. */
    void reset();
}
