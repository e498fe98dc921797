/*
 * Measurement config message holding an optional version. A null version means unset: hasVersion
 * reports it, and getVersion reads it as 0. The nested builder sets the version after calling
 * copyOnWrite.
 */
package proto;

import app.flags.GeneratedMessage;
import app.flags.MessageLiteOrBuilder;

/** The remote measurement config of an app, as stored: its version, when it has one. */
public final class RemoteConfig extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final RemoteConfig DEFAULT_INSTANCE = registered(new RemoteConfig());

    /**
     * Boxed so that an unset version stays distinguishable from a stored 0.
     */
    Long version;

    public static RemoteConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, RemoteConfig::new, RemoteConfigBuilder::new);
    }

    public final boolean hasVersion() {
        return version != null;
    }

    public final long getVersion() {
        // Unset reads as 0; check hasVersion to tell it apart from a real 0.
        return version == null ? 0L : version;
    }

    /** Builds RemoteConfig messages. */
    public static final class RemoteConfigBuilder extends app.flags.AbstractBuilder {
        public RemoteConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public final RemoteConfigBuilder setVersion(long version) {
            copyOnWrite();
            ((RemoteConfig) instance).version = version;
            return this;
        }
    }
}
