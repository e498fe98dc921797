/*
 * Group node reporting type code 2 that keeps its children in one NodeList. Children are appended
 * through addChild and read back by position through getChild or by id through findByOffset.
 */
package app.tree;

import style.DescribeContext;
import style.Node;
import style.NodeGroup;
import style.NodeList;
import style.NodeVisitor;

public class GroupNode extends NodeGroup {
    
    /**
     * addChild accepts only ListNode, but the positional and id lookups return plain Node.
     */
    public NodeList children = new NodeList(10);
    
    @Override
    public short getType() {
        return 2;
    }
    
    
    public Node findByOffset(long id) {
       return this.children.findAt(id);
    }
    
    @Override
    public Node getChild(int offset) {
        return this.children.getAt(offset);
    }
    public void addChild(ListNode nodeRef) {
        this.children.add(nodeRef);
    }
    @Override
    public Node lookupChild(long id) {
        return null;
    }
    @Override
    public void visit(NodeVisitor visitor) {
        
    }
    @Override
    public String describe(DescribeContext context) {
        return "";
    }
    
}
