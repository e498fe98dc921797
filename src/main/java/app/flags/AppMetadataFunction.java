package app.flags;

import java.util.List;

/**
 * The rule interpreter's app metadata, "internal.appMetadata": called, it answers the metadata its
 * supplier gives (a map of names to plain values) as an interpreter map.
 */
public final class AppMetadataFunction extends PropertyObject {
    public final ValueSupplier metadata;

    public AppMetadataFunction(String name, ValueSupplier metadata) {
        super(name);
        this.metadata = metadata;
    }

    @Override
    public final Value call(Scope2 scope, List list) {
        return ValueConverter.fromObject(this.metadata.get());
    }
}
