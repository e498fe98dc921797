package Annotations;

/** Marks a method whose result should not be ignored. */
public @interface HighlightBinding {}
