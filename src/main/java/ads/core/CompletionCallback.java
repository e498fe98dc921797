/*
 * Single-method callback whose onComplete takes no arguments and returns nothing.
 */
package ads.core;

public interface CompletionCallback {
    void onComplete();
}
