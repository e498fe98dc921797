/*
 * Five yes-or-no answers about the redaction flags, each asked separately with no arguments.
 */
package app.flags;

/** The redaction flags' answers. */
public interface EnabledChecks {
    boolean isClientEphemeralAiidGenerationEnabled();

    boolean isScionPayloadGeneratorEnabled();

    boolean isRetainMajorOsVersionEnabled();

    boolean isETagEnabled();

    boolean isRedactionEnabled();
}
