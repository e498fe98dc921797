package resource.handle;

/** The delegate type NoopCloseable.obtainEmpty takes (and ignores). */
public interface FragmentWrapper {
}
