package app.strings;

import node.UiNode;

/** Sets a property of the node being composed. */
public final class NodeValueSetter {

    public static void set(UiComposer composer, Object value, UiNode.Setter setter) {
        composer.apply(value, setter);
    }
}
