package format;

/** Marks the format string parameter of a format method. */
public @interface FormatString {}
