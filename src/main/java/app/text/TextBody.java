package app.text;

/** The text of a diagram label: its outline level and depth. */
public class TextBody {

    private short level;
    private short depth;

    public short getLevel() {
        return level;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public short getDepth() {
        return depth;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    public void release() {
        level = 0;
        depth = 0;
    }
}
