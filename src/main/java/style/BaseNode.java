/*
 * A mutable element whose public fields are read back through the Node getters; getType is fixed
 * at 0, so subclasses that do not override it also report 0.
 */
package style;

/** A plain tree element: type 0, with its attributes and offsets. */
public class BaseNode implements Node {

    public PropertyMap attribute = new PropertyMap();
    public long startOffset;
    public long endOffset;

    @Override
    public short getType() {
        return 0;
    }

    @Override
    public PropertyMap getAttribute() {
        return attribute;
    }

    @Override
    public long getStartOffset() {
        return startOffset;
    }

    @Override
    public long getEndOffset() {
        return endOffset;
    }
}
