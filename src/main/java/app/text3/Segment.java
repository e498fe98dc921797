/*
 * Holds one segmented piece of text with a weight, a flag and a kind code drawn from the
 * SegmentList constants. The string form is the text alone, and SegmentList reads the kind to
 * decide where to put separators.
 */
package app.text3;

/**
 * 表示一项分词
 */
public class Segment {
    /**
     * 文字
     */
    public String text;

    /**
     * Defaults to 0 until setWeight is called.
     */
    public int weight;

    public boolean flag;

    /**
     * Defaults to SegmentList.KIND_NONE (0) when the one-argument constructor is used.
     */
    public int kind;

    public Segment(String text) {
        this.text = text;
    }

    public int getWeight() {
        return weight;
    }

    public int getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Every branch returns the text unchanged, so the output is the same for any kind.
        switch (kind) {
            case SegmentList.KIND_THREE:
            case SegmentList.KIND_FIVE:
                return text;
            case SegmentList.KIND_FOUR:
            case SegmentList.KIND_SIX:
            case SegmentList.KIND_ONE:
            case SegmentList.KIND_TWO:
                return text;
            default:
                return text;
        }
    }

    /**
     * The second argument is stored as the kind.
     */
    public Segment(String text, int blockName) {
        this.text = text;
        this.kind = blockName;
    }


}
