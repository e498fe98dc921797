// Stand-in for the office document engine's text table (localization), not the engine itself. The
// stand-in has no text table of its own, so a key is its own text.
package localization;

public final class TextProvider {

    private static final TextProvider INSTANCE = new TextProvider();

    private TextProvider() {
    }

    public static TextProvider getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return key;
    }
}
