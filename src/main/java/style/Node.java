package style;

/**
 * An element of a Word document's tree: a run of text, a paragraph, a table, a row or a cell,
 * holding its attributes and the span of document offsets it covers.
 */
public interface Node {

    short getType();

    PropertyMap getAttribute();

    long getStartOffset();

    long getEndOffset();
}
