package app.config;

/** How list numbers are counted: mode 1 counts on from the level's own ordinal. */
public class Options {

    public int mode;
}
