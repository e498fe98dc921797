package app.service.util;

/** Marks a member kept as part of the library's API. */
public @interface ApiVisibility {}
