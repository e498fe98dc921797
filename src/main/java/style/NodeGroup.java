package style;

/** An element made of child elements (a table of rows, a row of cells). */
public abstract class NodeGroup extends BaseNode {

    public abstract Node getChild(int index);

    public abstract Node lookupChild(long id);

    public abstract void visit(NodeVisitor visitor);

    public abstract String describe(DescribeContext context);
}
