/*
 * Checked exception holding a message and, optionally, the underlying cause.
 */
package app.ads.overlay;

public final class WebViewException extends Exception {
    public WebViewException(String message) {
        super(message);
    }

    public WebViewException(String message, Throwable cause) {
        super(message, cause);
    }
}
