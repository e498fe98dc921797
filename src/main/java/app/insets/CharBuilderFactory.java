/*
 * Returns a new StringBuilder that already holds the single prefix character.
 */
package app.insets;

public final class CharBuilderFactory {
    public static StringBuilder createBuilder(char prefix) {
        return new StringBuilder().append(prefix);
    }
}
