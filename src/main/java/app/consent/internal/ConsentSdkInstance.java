package app.consent.internal;

/**
 * The binding for the component's module marker: each get() returns a new, stateless marker.
 */
public final class ConsentSdkInstance implements Factory<ModuleMarker> {
    @Override
    public ModuleMarker get() {
        return new ModuleMarker();
    }
}
