package consent;

/**
 * Placeholder type for the unused parameter of the {@link ConsentDebugSettings} constructor.
 */
final public class DebugSettingsAccessMarker {
}
