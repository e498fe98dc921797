package app.flags;

/** The name two of this package's messages give their base class: the same runtime as GeneratedMessage. */
public abstract class GeneratedMessague extends GeneratedMessage {
}
