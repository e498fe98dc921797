package app.shape2;

import arrow.PathBuilder;
import icon.IconParams;

public final class StyleCopier {
    /**
        * Hands the icon's style, and a value read from that style, to the path builder.
        */
    public static void copyStyle(IconParams icon, PathBuilder path) {
        // Both calls read getStyle() separately, and the value passed on comes from the second
        // call.
        path.setStyle(icon.getStyle());
        path.setStyleValue(icon.getStyle().getValue());
    }
}
