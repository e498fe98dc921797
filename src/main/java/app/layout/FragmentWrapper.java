package app.layout;

/** An entry of a BoxLayout. */
public class FragmentWrapper {
}
