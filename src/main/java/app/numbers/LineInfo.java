/*
 * Mutable per-word record read by NumberFormatter.renderWord, which scans symbols and uses
 * ordinal, depth, count, width and kind to build a numbered label.
 */
package app.numbers;

/**
 * 词法信息
 */
public class LineInfo {
    /**
     * Chars 0-8 act as placeholders that point at entries of a Section; all other chars are copied
     * as text.
     */
    public char[] symbols;
    /**
     * Section.resetOrdinals sets this back to 0; in mode 1 the number shown is ordinal plus count.
     */
    public int ordinal;
    public int length;
    public int count;
    /**
     * Style code passed to formatByStyle.
     */
    public int width;
    public int depth;
    public int height;
    /**
     * Kind 1 makes renderWord append a space.
     */
    public byte kind;
    public byte flag;

    public int getCount() {
        return this.count;
    }

    public void clearSymbols() {
        symbols = null;
    }

    public byte getFlag() {
        return flag;
    }

    public byte getKind() {
        return kind;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public char[] getSymbols() {
        return symbols;
    }

    public int getWidth() {
        return width;
    }

    public int getDepth() {
        return depth;
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    public void setFlag(byte b) {
        flag = b;
    }

    public void setKind(byte b) {
        kind = b;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setOrdinal(int i) {
        ordinal = i;
    }

    public void setSymbols(char[] c) {
        symbols = c;
    }

    public void setDepth(int i) {
        depth = i;
    }

    public void setCount(int i) {
        count = i;
    }

    public void setHeight(int i) {
        height = i;
    }

    public void setLength(int i) {
        length = i;
    }
}
