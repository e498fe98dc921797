package util.marker;

/** The screen density a layout measures with. */
public interface ScreenScale {
}
