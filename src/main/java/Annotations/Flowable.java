package Annotations;

/** Marks a parameter handed on as it is. */
public @interface Flowable {}
