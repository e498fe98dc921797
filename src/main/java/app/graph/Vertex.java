/*
 * Holds four Cell references named left, right, parent and child, plus a byte level, each with a
 * plain getter and setter. The setters store whatever reference they are given, null included, so
 * one Cell may be linked from several vertices.
 */
package app.graph;

public class Vertex {
    public Cell left;
    public Cell right;
    public Cell parent;
    public Cell child;
    public byte level;

    public void setParent(Cell parent) {
        this.parent = parent;
    }

    public Cell getChild() {
        return this.child;
    }

    public Cell getLeft() {
        return this.left;
    }

    public byte getLevel() {
        return this.level;
    }

    public Cell getParent() {
        return this.parent;
    }

    public void setChild(Cell child) {
        this.child = child;
    }

    public Cell getRight() {
        return this.right;
    }

    public void setLeft(Cell left) {
        this.left = left;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setRight(Cell right) {
        this.right = right;
    }
}
