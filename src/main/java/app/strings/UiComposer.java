package app.strings;

import node.UiNode;

/** What composable code writes the UI tree through: groups, nodes and node property updates. */
public interface UiComposer {

    void endGroup();

    void endNode();

    /** Lets the node being composed be reused. */
    void enableReusing();

    /** Applies a property value to the current node with the given setter. */
    void apply(Object value, UiNode.Setter setter);
}
