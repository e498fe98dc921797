package style;

/** A Word document's element tree, its elements addressed by offsets whose top bits pick the story. */
public abstract class AbstractTree {

    public abstract Node getHeadNode(long id);

    public abstract Node resolveNode(long id);

    public abstract void putNode(Node node, long id);

    public abstract Node resolveNodeTyped(long id, byte type);

    public abstract Node resolveEmpty(long id);

    public abstract int countChildren(long id);

    public abstract void insertNode(Node node, long id);

    public abstract void appendNode(Node node);

    public abstract long spanLength(long id);

    public abstract Node childAt(int index, long id);

    public void dispose() {
    }
}
