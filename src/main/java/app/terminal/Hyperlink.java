package app.terminal;

/** The link a character cell carries; null target when none. */
public class Hyperlink implements Cloneable {

    public String target;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
