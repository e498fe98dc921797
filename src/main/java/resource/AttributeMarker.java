package resource;

/** A resource a cell holds (a comment, a hyperlink); release frees it. */
public interface AttributeMarker {

    void release();
}
