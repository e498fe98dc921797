package wrapper;

/** Marks a member whose result may be ignored. */
public @interface FragmentWrapper {}
