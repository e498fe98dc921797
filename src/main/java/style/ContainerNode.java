package style;

/** An element that holds others, such as a text box holding its paragraphs. */
public class ContainerNode extends BaseNode {

    public NodeList children = new NodeList(10);

    public NodeList getChildren() {
        return children;
    }

    /** Puts the element among the children in offset order, before the first starting at or after it. */
    public void insertAt(Node node, long offset) {
        int index = 0;
        while (index < children.size() && children.getAt(index).getStartOffset() < offset) {
            index++;
        }
        children.insert(node, index);
    }
}
