package Annotations;

/** Marks a field kept for its readers. */
public @interface FieldMarker {}
