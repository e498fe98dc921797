/*
 * Packs sixteen on/off states into one int, each constant naming a single bit, and keeps the other
 * attributes in separate fields with plain setters and getters. Every per-flag accessor goes
 * through hasFlag and setFlag, so they all read and change that same int, while setFlags replaces
 * it in one go. The object-typed fields stay null until setDefaultsEnabled(true) or their own
 * setters fill them.
 */
package attributes;

import app.terminal.CellColor;
import app.terminal.CursorPosition;
import app.terminal.Hyperlink;
import colors.RgbColor;

/**
 * The attributes of a character cell: one bit a flag (bold, italic, underline, blink, reverse, ...),
 * its colours, sizes, cursor and link, and the raw bytes they were read from.
 */
public class CellAttributesBase {

    /**
     * The constants are bits 0 to 15, one per flag, so any set of them fits in one int and
     * combines with the | operator; for example, FLAG_BOLD | FLAG_UNDERLINE is 5.
     */
    public static final int FLAG_BOLD = 1 << 0;
    public static final int FLAG_ITALIC = 1 << 1;
    public static final int FLAG_UNDERLINE = 1 << 2;
    public static final int FLAG_BLINK = 1 << 3;
    public static final int FLAG_REVERSE = 1 << 4;
    public static final int FLAG_HIDDEN = 1 << 5;
    public static final int FLAG_STRIKETHROUGH = 1 << 6;
    public static final int FLAG_DIM = 1 << 7;
    public static final int FLAG_WRAP = 1 << 8;
    public static final int FLAG_ORIGIN = 1 << 9;
    public static final int FLAG_INSERT = 1 << 10;
    public static final int FLAG_AUTO_REPEAT = 1 << 11;
    public static final int FLAG_CURSOR_VISIBLE = 1 << 12;
    public static final int FLAG_KEYPAD = 1 << 13;
    public static final int FLAG_NEWLINE = 1 << 14;
    public static final int FLAG_CURSOR_BLINK = 1 << 15;

    /**
     * A bit set built from the FLAG_ constants. Bits above 15 are kept as given to setFlags, but
     * no accessor here reads them.
     */
    protected int flags;
    protected byte styleBits;
    protected byte charCode;
    protected byte charSet;
    protected short paletteIndex;
    protected int scrollOffset;
    protected int tabStop;
    /**
     * width, height, columns and rows have getters but no setters here. Being protected, they can
     * be assigned only by subclasses or classes of this package, and they read 0 until then.
     */
    protected int width;
    protected int height;
    protected int columns;
    protected int rows;
    protected RgbColor foreground;
    protected CellColor background;
    protected CellColor underlineColor;
    protected CellColor strikeColor;
    protected CellColor blinkColor;
    protected CursorPosition cursorPos;
    protected Hyperlink hyperlink;
    protected byte[] rawData;

    /** With defaults on, the colours, cursor and link start as defaults instead of null. */
    public void setDefaultsEnabled(boolean enabled) {
        // Passing false leaves the fields as they are. Passing true replaces all seven with new
        // default objects each time, dropping any values set before.
        if (enabled) {
            foreground = new RgbColor();
            background = new CellColor();
            underlineColor = new CellColor();
            strikeColor = new CellColor();
            blinkColor = new CellColor();
            cursorPos = new CursorPosition();
            hyperlink = new Hyperlink();
        }
    }

    /**
     * Replaces every bit at once, unlike the single-flag setters.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * True when the given bit is on, whatever the other bits hold.
     */
    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    private void setFlag(int flag, boolean value) {
        // Sets or clears only the given bit. With flags at 5 (bold, underline),
        // setFlag(FLAG_ITALIC, true) gives 7, and setFlag(FLAG_BOLD, false) then gives 6.
        flags = value ? flags | flag : flags & ~flag;
    }

    public boolean isBoldFlag() {
        return hasFlag(FLAG_BOLD);
    }

    public void setBoldFlag(boolean value) {
        setFlag(FLAG_BOLD, value);
    }

    public boolean isItalicFlag() {
        return hasFlag(FLAG_ITALIC);
    }

    public void setItalicFlag(boolean value) {
        setFlag(FLAG_ITALIC, value);
    }

    public boolean isUnderlineFlag() {
        return hasFlag(FLAG_UNDERLINE);
    }

    public void setUnderlineFlag(boolean value) {
        setFlag(FLAG_UNDERLINE, value);
    }

    public boolean isBlinkFlag() {
        return hasFlag(FLAG_BLINK);
    }

    public void setBlinkFlag(boolean value) {
        setFlag(FLAG_BLINK, value);
    }

    public boolean isReverseFlag() {
        return hasFlag(FLAG_REVERSE);
    }

    public void setReverseFlag(boolean value) {
        setFlag(FLAG_REVERSE, value);
    }

    public boolean isHiddenFlag() {
        return hasFlag(FLAG_HIDDEN);
    }

    public void setHiddenFlag(boolean value) {
        setFlag(FLAG_HIDDEN, value);
    }

    public boolean isStrikethroughFlag() {
        return hasFlag(FLAG_STRIKETHROUGH);
    }

    public void setStrikethroughFlag(boolean value) {
        setFlag(FLAG_STRIKETHROUGH, value);
    }

    /**
     * This bit has no single-flag setter; it can only be set through setFlags.
     */
    public boolean isDimFlag() {
        return hasFlag(FLAG_DIM);
    }

    public boolean isWrapFlag() {
        return hasFlag(FLAG_WRAP);
    }

    public void setWrapFlag(boolean value) {
        setFlag(FLAG_WRAP, value);
    }

    /**
     * This bit can likewise only be set through setFlags.
     */
    public boolean isOriginFlag() {
        return hasFlag(FLAG_ORIGIN);
    }

    public boolean isInsertFlag() {
        return hasFlag(FLAG_INSERT);
    }

    public void setInsertFlag(boolean value) {
        setFlag(FLAG_INSERT, value);
    }

    public boolean isAutoRepeatFlag() {
        return hasFlag(FLAG_AUTO_REPEAT);
    }

    public void setAutoRepeatFlag(boolean value) {
        setFlag(FLAG_AUTO_REPEAT, value);
    }

    public boolean isCursorVisibleFlag() {
        return hasFlag(FLAG_CURSOR_VISIBLE);
    }

    public void setCursorVisibleFlag(boolean value) {
        setFlag(FLAG_CURSOR_VISIBLE, value);
    }

    public boolean isKeypadFlag() {
        return hasFlag(FLAG_KEYPAD);
    }

    public void setKeypadFlag(boolean value) {
        setFlag(FLAG_KEYPAD, value);
    }

    public boolean isNewlineFlag() {
        return hasFlag(FLAG_NEWLINE);
    }

    public void setNewlineFlag(boolean value) {
        setFlag(FLAG_NEWLINE, value);
    }

    public void setCursorBlinkFlag(boolean value) {
        setFlag(FLAG_CURSOR_BLINK, value);
    }

    public void setStyleBits(byte value) {
        styleBits = value;
    }

    public void setCharCodeValue(byte value) {
        charCode = value;
    }

    public void setCharSetValue(byte value) {
        charSet = value;
    }

    public void setPaletteIndexValue(short value) {
        paletteIndex = value;
    }

    public void setScrollOffsetValue(int value) {
        scrollOffset = value;
    }

    public void setTabStopValue(int value) {
        tabStop = value;
    }

    /**
     * Returns the value stored by setPaletteIndexValue, not styleBits.
     */
    public short getStyleValue() {
        return paletteIndex;
    }

    /**
     * Returns the value stored by setScrollOffsetValue, not the rows field, which getRowsValue
     * reads.
     */
    public int getRows() {
        return scrollOffset;
    }

    /**
     * Returns the value stored by setTabStopValue.
     */
    public int getTabValue() {
        return tabStop;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getColumnsValue() {
        return columns;
    }

    public int getRowsValue() {
        return rows;
    }

    public RgbColor getForeground() {
        return foreground;
    }

    public void setForeground(RgbColor foreground) {
        this.foreground = foreground;
    }

    public CellColor getBackground() {
        return background;
    }

    public void setBackground(CellColor background) {
        this.background = background;
    }

    public CellColor getUnderlineColor() {
        return underlineColor;
    }

    public void setUnderlineColor(CellColor underlineColor) {
        this.underlineColor = underlineColor;
    }

    public CellColor getStrikeColor() {
        return strikeColor;
    }

    public void setStrikeColor(CellColor strikeColor) {
        this.strikeColor = strikeColor;
    }

    public CellColor getBlinkColor() {
        return blinkColor;
    }

    public void setBlinkColor(CellColor blinkColor) {
        this.blinkColor = blinkColor;
    }

    public CursorPosition getCursorPos() {
        return cursorPos;
    }

    public void setCursorPos(CursorPosition cursorPos) {
        this.cursorPos = cursorPos;
    }

    public Hyperlink getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(Hyperlink hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     * Returns the array itself, and setRawData stores the caller's array as passed, so changes
     * made through either side show through the other.
     */
    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }
}
