package app.strings;

/** A value held across compositions. */
public class StateHolder {

    public Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
