package app.text2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the commands of a vector path (move, line, relative line, horizontal and vertical line,
 * quadratic curve, close) as a list of nodes.
 */
public class PathCommands {

    /** One command: its letter (upper case absolute, lower case relative, as in SVG) and arguments. */
    public static final class Node {
        public final char command;
        public final float[] args;

        Node(char command, float... args) {
            this.command = command;
            this.args = args;
        }
    }

    private final List<Node> nodes = new ArrayList<>();

    public PathCommands moveTo(float x, float y) {
        nodes.add(new Node('M', x, y));
        return this;
    }

    public PathCommands lineTo(float x, float y) {
        nodes.add(new Node('L', x, y));
        return this;
    }

    public PathCommands relativeLineTo(float dx, float dy) {
        nodes.add(new Node('l', dx, dy));
        return this;
    }

    public PathCommands horizontalLineTo(float x) {
        nodes.add(new Node('H', x));
        return this;
    }

    public PathCommands verticalLineTo(float y) {
        nodes.add(new Node('V', y));
        return this;
    }

    public PathCommands quadTo(float x1, float y1, float x2, float y2) {
        nodes.add(new Node('Q', x1, y1, x2, y2));
        return this;
    }

    public PathCommands close() {
        nodes.add(new Node('Z'));
        return this;
    }

    public List<Node> getNodes() {
        return nodes;
    }
}
