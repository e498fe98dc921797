/*
 * Base node subclass that adds nothing beyond a no-argument constructor.
 */
package app.tree;

import style.BaseNode;

public class PlainNode extends BaseNode {
    
    public PlainNode() {
        super();
    }
    
}
