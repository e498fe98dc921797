package node;

/** A node of a composed UI tree. */
public interface UiNode {

    /** Sets one property of a node. */
    interface Setter {
        void set(UiNode node, Object value);
    }

    /** The setters of a node's layout policy, screen density, layout direction and view configuration. */
    interface Setters {
        Setter policySetter();

        Setter scaleSetter();

        Setter directionSetter();

        Setter configurationSetter();
    }
}
