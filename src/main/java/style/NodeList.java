package style;

import java.util.ArrayList;

/** Elements in document order; findAt finds the one whose span holds an offset. */
public class NodeList {

    private ArrayList<Node> nodes;

    public NodeList(int capacity) {
        nodes = new ArrayList<>(capacity);
    }

    public void add(Node node) {
        nodes.add(node);
    }

    public void insert(Node node, int index) {
        nodes.add(index, node);
    }

    public Node getAt(int index) {
        if (index < 0 || index >= nodes.size()) {
            return null;
        }
        return nodes.get(index);
    }

    public int size() {
        return nodes.size();
    }

    /** The element with start <= offset < end, by binary search over the ordered spans; else null. */
    public Node findAt(long offset) {
        int low = 0;
        int high = nodes.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Node node = nodes.get(mid);
            if (offset < node.getStartOffset()) {
                high = mid - 1;
            } else if (offset >= node.getEndOffset()) {
                low = mid + 1;
            } else {
                return node;
            }
        }
        return null;
    }

    public void dispose() {
        nodes.clear();
    }
}
