/*
 * Mutable holder for a text span with score and flags.
 */
package app.text3;

public class Token {
    public String text = null;
    public int start = 0;
    public int end = 0;
    public int score = 0;
    public int flags = 0;
}
