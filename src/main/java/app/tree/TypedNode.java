/*
 * Base node whose type code and kind byte are set per instance by the constructor and returned
 * unchanged by the getters.
 */
package app.tree;

import style.BaseNode;

public class TypedNode extends BaseNode {


    public short type;
    public byte kind;
    public TypedNode(short t, byte k) {
        super();
        this.kind = k;
        this.type = t;
    }
    
    public byte getKind() {
        return kind;
    }
    
    @Override
    public short getType() {
        return type;
    }
}
