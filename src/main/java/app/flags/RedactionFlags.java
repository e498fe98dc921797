/*
 * Declares a fixed set of measurement.redaction.* boolean flags once, in a static block, from a
 * single FlagConfig, and answers EnabledChecks queries by reading four of them. The flags are
 * public static, so other code can read the rest directly; instances hold no state of their own
 * and all read the same flags.
 */
package app.flags;

public final class RedactionFlags implements EnabledChecks {
    /**
     * All fourteen flags are assigned exactly once in the static block, so they are set before any
     * accessor here can run.
     */
    public static final BooleanFlag appInstanceIdRedaction;
    public static final BooleanFlag clientEphemeralAiidGenerationRedaction;
    public static final BooleanFlag configRedactedFieldsRedaction;
    public static final BooleanFlag deviceInfoRedaction;
    public static final BooleanFlag eTagRedaction;
    public static final BooleanFlag enhancedUidRedaction;
    public static final BooleanFlag populateEphemeralAppInstanceIdRedaction;
    public static final BooleanFlag googleSignalsRedaction;
    public static final BooleanFlag noAiidInConfigRequestRedaction;
    public static final BooleanFlag retainMajorOsVersionRedaction;
    public static final BooleanFlag scionPayloadGeneratorRedaction;
    public static final BooleanFlag uploadRedactedFieldsRedaction;
    public static final BooleanFlag uploadSubdomainOverrideRedaction;
    public static final BooleanFlag userIdRedaction;

    static {
        // One FlagConfig, built for the measurement package name and adjusted by skipGservices and
        // withDirectBootDisabled, defines every flag below, so all share those settings; each flag
        // is defined with true as its second argument.
        FlagConfig flagConfig = new FlagConfig(ConfigNames.forPackage("com.google.android.gms.measurement")).skipGservices().withDirectBootDisabled();
        appInstanceIdRedaction = flagConfig.defineBooleanFlag("measurement.redaction.app_instance_id", true);
        clientEphemeralAiidGenerationRedaction = flagConfig.defineBooleanFlag("measurement.redaction.client_ephemeral_aiid_generation", true);
        configRedactedFieldsRedaction = flagConfig.defineBooleanFlag("measurement.redaction.config_redacted_fields", true);
        deviceInfoRedaction = flagConfig.defineBooleanFlag("measurement.redaction.device_info", true);
        eTagRedaction = flagConfig.defineBooleanFlag("measurement.redaction.e_tag", true);
        enhancedUidRedaction = flagConfig.defineBooleanFlag("measurement.redaction.enhanced_uid", true);
        populateEphemeralAppInstanceIdRedaction = flagConfig.defineBooleanFlag("measurement.redaction.populate_ephemeral_app_instance_id", true);
        googleSignalsRedaction = flagConfig.defineBooleanFlag("measurement.redaction.google_signals", true);
        noAiidInConfigRequestRedaction = flagConfig.defineBooleanFlag("measurement.redaction.no_aiid_in_config_request", true);
        retainMajorOsVersionRedaction = flagConfig.defineBooleanFlag("measurement.redaction.retain_major_os_version", true);
        scionPayloadGeneratorRedaction = flagConfig.defineBooleanFlag("measurement.redaction.scion_payload_generator", true);
        uploadRedactedFieldsRedaction = flagConfig.defineBooleanFlag("measurement.redaction.upload_redacted_fields", true);
        uploadSubdomainOverrideRedaction = flagConfig.defineBooleanFlag("measurement.redaction.upload_subdomain_override", true);
        userIdRedaction = flagConfig.defineBooleanFlag("measurement.redaction.user_id", true);
    }

    @Override
    public final boolean isClientEphemeralAiidGenerationEnabled() {
        // getValue is read on each call, not cached here, and its Object result is cast to Boolean
        // before unboxing.
        return ((Boolean) clientEphemeralAiidGenerationRedaction.getValue()).booleanValue();
    }

    @Override
    public final boolean isScionPayloadGeneratorEnabled() {
        // Follows the same read-and-unbox pattern as above, on the scion_payload_generator flag.
        return ((Boolean) scionPayloadGeneratorRedaction.getValue()).booleanValue();
    }

    @Override
    public final boolean isRetainMajorOsVersionEnabled() {
        return ((Boolean) retainMajorOsVersionRedaction.getValue()).booleanValue();
    }

    @Override
    public final boolean isETagEnabled() {
        return ((Boolean) eTagRedaction.getValue()).booleanValue();
    }

    /**
     * Unlike the other checks, this reads no flag and returns true regardless of configuration.
     */
    @Override
    public final boolean isRedactionEnabled() {
        return true;
    }
}
