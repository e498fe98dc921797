/*
 * Names theme color slots as strings: dark and light pairs, six accents, two hyperlink colors, bg
 * and tx aliases, and a placeholder.
 */
package app.constants;

public class ThemeColorNames {
    public static final String ACCENT5 = "accent5";
    public static final String BG1 = "bg1";
    public static final String TX1 = "tx1";
    public static final String BG2 = "bg2";
    public static final String TX2 = "tx2";
    public static final String ACCENT2 = "accent2";
    public static final String ACCENT1 = "accent1";
    public static final String ACCENT3 = "accent3";
    public static final String ACCENT4 = "accent4";
    public static final String ACCENT6 = "accent6";
    public static final String HYPERLINK = "hlink";
    /**
     * Values are case-sensitive, as in "folHlink" and "phClr", so String.equals against them must
     * match the capitals exactly.
     */
    public static final String FOLLOWED_HYPERLINK = "folHlink";
    public static final String DARK1 = "dk1";
    public static final String PLACEHOLDER_COLOR = "phClr";
    public static final String LIGHT1 = "lt1";
    public static final String DARK2 = "dk2";
    public static final String LIGHT2 = "lt2";
}
