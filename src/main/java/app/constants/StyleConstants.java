/*
 * Holds colors packed as 0xAARRGGBB, plus sizes and line widths, many written in hex.
 */
package app.constants;

public final class StyleConstants {

    /**
     * Every color here has alpha 0xFF, which is fully opaque, and because these hex literals are
     * above 0x7FFFFFFF they are negative as Java ints.
     */
    public static final int GRID_COLOR = 0xFFC7D1D9;
    /**
     * Hex sizes in decimal: 0x12 = 18, 0x48 = 72, 0x32 = 50, 0x1E = 30, 0x10 = 16, 0x22 = 34.
     */
    public static final int FONT_SIZE_SMALL = 0x12;
    public static final int DEFAULT_DPI = 0x48;
    public static final int PADDING_LARGE = 0x32;
    public static final int PADDING_SMALL = 0x1E;

    public static final int COLOR_BLACK = 0xFF000000;
    public static final int COLOR_LIGHT_GRAY = 0xFFF0F0F2;
    public static final int SHADOW_COLOR = 0xFF000000;
    public static final int COLOR_GRAY = 0xFF6C6C6D;
    public static final int FONT_SIZE_MEDIUM = 0x10;

    public static final int BORDER_COLOR = 0xFFD0D3D8;
    public static final int HIGHLIGHT_COLOR = 0xFFF44336;
    public static final float LINE_WIDTH_THIN = 6f;
    public static final float LINE_WIDTH_THICK = 1.8f;
    public static final int BORDER_WIDTH = 0x00000002;
    public static final int TOOLBAR_HEIGHT = 0x22;
}
