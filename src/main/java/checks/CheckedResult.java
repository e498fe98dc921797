package checks;

/** Marks a type or method whose results should be checked. */
public @interface CheckedResult {}
