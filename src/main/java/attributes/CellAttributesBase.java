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

    protected int flags;
    protected byte styleBits;
    protected byte charCode;
    protected byte charSet;
    protected short paletteIndex;
    protected int scrollOffset;
    protected int tabStop;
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

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isBoldFlag() {
        return (flags & FLAG_BOLD) != 0;
    }

    public void setBoldFlag(boolean value) {
        flags = value ? flags | FLAG_BOLD : flags & ~FLAG_BOLD;
    }

    public boolean isItalicFlag() {
        return (flags & FLAG_ITALIC) != 0;
    }

    public void setItalicFlag(boolean value) {
        flags = value ? flags | FLAG_ITALIC : flags & ~FLAG_ITALIC;
    }

    public boolean isUnderlineFlag() {
        return (flags & FLAG_UNDERLINE) != 0;
    }

    public void setUnderlineFlag(boolean value) {
        flags = value ? flags | FLAG_UNDERLINE : flags & ~FLAG_UNDERLINE;
    }

    public boolean isBlinkFlag() {
        return (flags & FLAG_BLINK) != 0;
    }

    public void setBlinkFlag(boolean value) {
        flags = value ? flags | FLAG_BLINK : flags & ~FLAG_BLINK;
    }

    public boolean isReverseFlag() {
        return (flags & FLAG_REVERSE) != 0;
    }

    public void setReverseFlag(boolean value) {
        flags = value ? flags | FLAG_REVERSE : flags & ~FLAG_REVERSE;
    }

    public boolean isHiddenFlag() {
        return (flags & FLAG_HIDDEN) != 0;
    }

    public void setHiddenFlag(boolean value) {
        flags = value ? flags | FLAG_HIDDEN : flags & ~FLAG_HIDDEN;
    }

    public boolean isStrikethroughFlag() {
        return (flags & FLAG_STRIKETHROUGH) != 0;
    }

    public void setStrikethroughFlag(boolean value) {
        flags = value ? flags | FLAG_STRIKETHROUGH : flags & ~FLAG_STRIKETHROUGH;
    }

    public boolean isDimFlag() {
        return (flags & FLAG_DIM) != 0;
    }

    public boolean isWrapFlag() {
        return (flags & FLAG_WRAP) != 0;
    }

    public void setWrapFlag(boolean value) {
        flags = value ? flags | FLAG_WRAP : flags & ~FLAG_WRAP;
    }

    public boolean isOriginFlag() {
        return (flags & FLAG_ORIGIN) != 0;
    }

    public boolean isInsertFlag() {
        return (flags & FLAG_INSERT) != 0;
    }

    public void setInsertFlag(boolean value) {
        flags = value ? flags | FLAG_INSERT : flags & ~FLAG_INSERT;
    }

    public boolean isAutoRepeatFlag() {
        return (flags & FLAG_AUTO_REPEAT) != 0;
    }

    public void setAutoRepeatFlag(boolean value) {
        flags = value ? flags | FLAG_AUTO_REPEAT : flags & ~FLAG_AUTO_REPEAT;
    }

    public boolean isCursorVisibleFlag() {
        return (flags & FLAG_CURSOR_VISIBLE) != 0;
    }

    public void setCursorVisibleFlag(boolean value) {
        flags = value ? flags | FLAG_CURSOR_VISIBLE : flags & ~FLAG_CURSOR_VISIBLE;
    }

    public boolean isKeypadFlag() {
        return (flags & FLAG_KEYPAD) != 0;
    }

    public void setKeypadFlag(boolean value) {
        flags = value ? flags | FLAG_KEYPAD : flags & ~FLAG_KEYPAD;
    }

    public boolean isNewlineFlag() {
        return (flags & FLAG_NEWLINE) != 0;
    }

    public void setNewlineFlag(boolean value) {
        flags = value ? flags | FLAG_NEWLINE : flags & ~FLAG_NEWLINE;
    }

    public void setCursorBlinkFlag(boolean value) {
        flags = value ? flags | FLAG_CURSOR_BLINK : flags & ~FLAG_CURSOR_BLINK;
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

    public short getStyleValue() {
        return paletteIndex;
    }

    public int getRows() {
        return scrollOffset;
    }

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

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }
}
