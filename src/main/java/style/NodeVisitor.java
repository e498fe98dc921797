package style;

/** Walks a group of elements. */
public interface NodeVisitor {
}
