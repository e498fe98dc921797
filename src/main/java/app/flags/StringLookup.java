package app.flags;

/** A key-to-string lookup: the same lookup as ConfigLookup, under the name its implementations use. */
public interface StringLookup extends ConfigLookup {
}
