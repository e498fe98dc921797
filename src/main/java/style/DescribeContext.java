package style;

/** What an element is described into. */
public interface DescribeContext {
}
