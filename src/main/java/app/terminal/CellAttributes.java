/*
 * Wraps the base attribute class as a cell-attribute container whose public getters and setters
 * forward to base-class accessors, sometimes narrowing the argument to a byte or short on the way.
 * The constructor turns defaults on and gives each instance a fresh 36-byte raw buffer. clone
 * replaces every shared reference field with its own copy, so a clone can be changed
 * independently. getRgbColor returns the foreground's RGB value unless it is the default color, in
 * which case it maps the height value onto a fixed 16-entry table. The class also declares a block
 * of public short constants.
 */
package app.terminal;

import colors.RgbColor;

import attributes.CellAttributesBase;

/**
 * CellAttributes stores per-cell styling and state information.
 * It extends {@link CellAttributesBase} and provides direct access to its
 * flags, colors and values.
 */
public final class CellAttributes extends CellAttributesBase implements Cloneable {

    /**
     * Each constant is a short whose value equals the number in its name; hex and cast-decimal
     * literals are mixed, and the NEG names hold negative values.
     */
    public static final short CODE_27145 = (short) 27145;

    public static final short CODE_2048 = 0x0800;

    public static final short CODE_2049 = 0x0801;

    public static final short CODE_18436 = 0x4804;

    public static final short CODE_2050 = 0x0802;

    public static final short CODE_26629 = 0x6805;

    public static final short CODE_2054 = 0x0806;

    public static final short CODE_2105 = 0x0839;

    public static final short CODE_2058 = 0x080a;

    public static final short CODE_10764 = (short) 10764;

    public static final short CODE_26638 = (short) 26638;

    public static final short CODE_18992 = (short) 18992;

    public static final short CODE_2102 = 0x0836;

    public static final short CODE_2101 = 0x0835;

    public static final short CODE_2103 = 0x0837;

    public static final short CODE_2104 = 0x0838;

    public static final short CODE_19009 = 0x4a41;

    public static final short CODE_2106 = 0x083a;

    public static final short CODE_2107 = 0x083b;

    public static final short CODE_10814 = (short) 10814;

    public static final short CODE_19024 = (short) 19024;

    public static final short CODE_2133 = 0x0855;

    public static final short CODE_2132 = 0x0854;

    public static final short CODE_2136 = 0x0858;

    public static final short CODE_NEG13726 = (short) -13726;

    public static final short CODE_18535 = 0x4867;

    public static final short CODE_26724 = (short) 26724;

    public static final short CODE_18531 = 0x4863;

    public static final short CODE_18534 = 0x4866;

    public static final short CODE_18541 = 0x486d;

    public static final short CODE_18539 = 0x486b;

    public static final short CODE_10351 = (short) 10351;

    public static final short CODE_2134 = 0x0856;

    public static final short CODE_18510 = 0x484e;

    public static final short CODE_10329 = (short) 10329;

    public static final short CODE_10835 = (short) 10835;

    public static final short CODE_10824 = (short) 10824;

    public static final short CODE_NEG13737 = (short) -13737;

    public static final short CODE_19023 = (short) 19023;

    public static final short CODE_19011 = 0x4a43;

    public static final short CODE_18507 = 0x484b;

    public static final short CODE_10818 = 0x2a42;

    public static final short CODE_18501 = 0x4845;

    public static final short CODE_19025 = (short) 19025;

    public static final short CODE_18542 = 0x486e;

    public static final short CODE_26736 = (short) 26736;

    public static final short CODE_2108 = 0x083c;

    public static final short CODE_NEG30656 = (short) -30656;

    public static final short CODE_26725 = (short) 26725;

    public static final short CODE_18514 = 0x4852;

    public static final short CODE_27139 = (short) 27139;

    /**
     * Initializes the attribute container with default settings.
     */
    public CellAttributes() {
        super();
        setDefaultsEnabled(true);
        // Each instance gets a new zero-filled 36-byte buffer, and clone copies it, so a clone has
        // its own array rather than sharing this one.
        setRawData(new byte[36]);
    }

    @Override
    /**
     * Creates a deep copy of this attribute set, ensuring colors and raw data
     * are duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone() makes a field-by-field shallow copy, which is allowed because the class
        // implements Cloneable. The lines below then swap each reference field for a copy, so
        // changing a color, the raw bytes, the cursor position or the hyperlink of the clone
        // leaves the original alone. If any of these getters returns null, the clone call on it
        // throws NullPointerException.
        CellAttributesBase c = (CellAttributes) super.clone();
        c.setForeground(getForeground().clone());
        c.setBackground((CellColor) getBackground().clone());
        c.setUnderlineColor((CellColor) getUnderlineColor().clone());
        c.setStrikeColor((CellColor) getStrikeColor().clone());
        c.setBlinkColor((CellColor) getBlinkColor().clone());
        // Cloning an array yields a new byte array with the same length and contents.
        c.setRawData((byte[]) getRawData().clone());
        c.setCursorPos((CursorPosition) getCursorPos().clone());
        c.setHyperlink((Hyperlink) getHyperlink()
                        .clone());
        return c;
    }

    public void setFlagBits(int bits) {
        super.setFlags(bits);
    }

    public int getCharWidth() {
        return super.getWidth();
    }

    public int getCharHeight() {
        return super.getHeight();
    }

    public int getRowCount() {
        return getRowsValue();
    }

    public int getColumnCount() {
        return getColumnsValue();
    }

    /**
     * Returns the color value of the current attribute; when the foreground
     * uses the default color, the value is taken from a fixed 16-entry palette.
     */
    public int getRgbColor() {
        // A non-default foreground wins outright; only the default case falls through to the
        // table.
        if (!getForeground().isDefaultColor()) {
            return getForeground().getRgbValue();
        }
        // The table is keyed by the base height value, the same one getCharHeight returns; for
        // example height 9 gives 0x00800000 and height 16 gives 0x00c0c0c0.
        switch (getHeight()) {
            case 1:
                return 0x00000000;
            case 2:
                return 0x00ff0000;
            case 3:
                return 0x00ffff00;
            case 4:
                return 0x0000ff00;
            case 5:
                return 0x00ff00ff;
            case 6:
                return 0x000000ff;
            case 7:
                return 0x0000ffff;
            case 8:
                return 0x00ffffff;
            case 9:
                return 0x00800000;
            case 10:
                return 0x00808000;
            case 11:
                return 0x00008000;
            case 12:
                return 0x00800080;
            case 13:
                return 0x00000080;
            case 14:
                return 0x00008080;
            case 15:
                return 0x00808080;
            case 16:
                return 0x00c0c0c0;
        }
        // Heights outside 1 to 16, including 0, return -1.
        return -1;
    }

    public int getScrollOffset() {
        // Reads the base getRows value, which is a different accessor from getRowsValue used by
        // getRowCount and from setScrollOffsetValue used by the setter below.
        return super.getRows();
    }

    public short getPaletteIndex() {
        // The cast keeps only the low 16 bits of the style value, so 0x12345 comes back as 0x2345.
        return (short) getStyleValue();
    }

    public int getTabStop() {
        return super.getTabValue();
    }

    /**
     * The flag getters and setters from here on only forward to the base class; this class
     * declares no instance fields of its own, so all state lives in the base.
     */
    public boolean isBold() {
        return isBoldFlag();
    }

    public boolean isItalic() {
        return isItalicFlag();
    }

    public boolean isUnderline() {
        return isUnderlineFlag();
    }

    public boolean isBlink() {
        return isBlinkFlag();
    }

    public boolean isReverse() {
        return super.isReverseFlag();
    }

    public boolean isHidden() {
        return isHiddenFlag();
    }

    public boolean isStrikethrough() {
        return isStrikethroughFlag();
    }

    public boolean isDim() {
        return isDimFlag();
    }

    public boolean isWrap() {
        return isWrapFlag();
    }

    public boolean isOrigin() {
        return isOriginFlag();
    }

    public boolean isInsert() {
        return isInsertFlag();
    }

    public boolean isAutoRepeat() {
        return isAutoRepeatFlag();
    }

    public boolean isCursorVisible() {
        return isCursorVisibleFlag();
    }

    public boolean isKeypad() {
        return isKeypadFlag();
    }

    public boolean isNewline() {
        return isNewlineFlag();
    }

    public void setBold(boolean b) {
        super.setBoldFlag(b);
    }

    public void setItalic(boolean b) {
        super.setItalicFlag(b);
    }

    public void setUnderline(boolean b) {
        super.setUnderlineFlag(b);
    }

    public void setBlink(boolean b) {
        super.setBlinkFlag(b);
    }

    public void setStyleByte(byte b) {
        super.setStyleBits(b);
    }

    public void setReverse(boolean b) {
        super.setReverseFlag(b);
    }

    public void setHidden(boolean b) {
        super.setHiddenFlag(b);
    }

    public void setStrikethrough(boolean b) {
        super.setStrikethroughFlag(b);
    }

    public void setRgbColor(int c) {
        // Only the low 24 bits are kept, so 0x12345678 becomes an RgbColor of 0x345678; each call
        // installs a new color object instead of changing the existing one.
        setForeground(new RgbColor(c & 0xffffff));
    }

    public void setTabStop(int b) {
        super.setTabStopValue(b);
    }

    public void setInsert(boolean b) {
        super.setInsertFlag(b);
    }

    public void setAutoRepeat(boolean b) {
        super.setAutoRepeatFlag(b);
    }

    public void setCursorVisible(boolean b) {
        super.setCursorVisibleFlag(b);
    }

    public void setStyleShort(short s) {
        super.setFlags(s);
    }

    public void setCharSet(int cs) {
        // The cast keeps the low 8 bits as a signed byte, so 300 is stored as 44 and 200 as -56.
        super.setCharSetValue((byte) cs);
    }

    public void setScrollOffset(int v) {
        super.setScrollOffsetValue(v);
    }

    public void setKeypad(boolean b) {
        super.setKeypadFlag(b);
    }

    public void setWrap(boolean b) {
        super.setWrapFlag(b);
    }

    public void setPaletteIndex(int p) {
        // Values beyond the short range wrap, for example 70000 becomes 4464.
        super.setPaletteIndexValue((short) p);
    }

    public void setCharCode(int charCode) {
        // Applies the same byte narrowing as setCharSet, so 300 is stored as 44.
        super.setCharCodeValue((byte) charCode);
    }

    public void setNewline(boolean b) {
        super.setNewlineFlag(b);
    }

    public void setCursorBlink(boolean b) {
        super.setCursorBlinkFlag(b);
    }
}
