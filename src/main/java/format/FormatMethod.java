package format;

/** Marks a method whose format string and arguments are formatted together. */
public @interface FormatMethod {}
