package annotations;

/** Marks a method that runs on a binder thread. */
public @interface BinderThread {}
