package app.theme;

/** A conditional format or validation hooked onto sheet cells. */
public interface TileHook {
}
