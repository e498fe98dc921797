/*
 * Base node subclass whose only behaviour is reporting type code 4.
 */
package app.tree;

import style.BaseNode;

public class FourTypeNode extends BaseNode {
   
    public FourTypeNode() {
        super();
    }
    
    @Override
    public short getType() {
        return 4;
    }
    
    
}
