/*
 * Node reporting type code 3 that wraps a NodeList of items, which the constructor creates. Items
 * can be appended, inserted at a position, counted, or read back by position or by id.
 */
package app.tree;

import style.BaseNode;
import style.Node;
import style.NodeList;

public class ListNode extends BaseNode {

    public NodeList items;

    public ListNode() {
        super();
        this.items = new NodeList(10);
    }

    @Override
    public short getType() {
        return 3;
    }

    /**
     * Appending accepts only FourTypeNode, while insertItem takes any Node.
     */
    public void addItem(FourTypeNode nodeRef) {
        this.items.add(nodeRef);
    }

    public void insertItem(Node nodeRef, int offset) {
        this.items.insert(nodeRef, offset);
    }

    public Node findItemAt(long offset) {
        return this.items.findAt(offset);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public Node getItem(int offset) {
        return this.items.getAt(offset);
    }

}
