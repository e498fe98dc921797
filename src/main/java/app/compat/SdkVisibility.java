package app.compat;

/** Marks a member visible only to the library's own code. */
public @interface SdkVisibility {}
