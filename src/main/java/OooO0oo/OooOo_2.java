package OooO0oo;

/** Marks a method or constructor that runs on a binder thread. */
public @interface OooOo_2 {}
