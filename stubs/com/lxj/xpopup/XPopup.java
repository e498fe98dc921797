// Small replacement for com.github.li-xiaojun:XPopup (its Builder), written from the app's calls:
// XPopup.Builder(context)[.dismissOnTouchOutside|.enableDarkTheme|.setShadow].atView(anchor)
// .asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.AttachPopupView;

public final class XPopup {
    private XPopup() {
    }

    /**
     * Collects the options the adapters set and hands them to the popup in asCustom.
     */
    public static class Builder {
        private View anchor;
        private boolean dismissOnTouchOutside = true;
        private boolean darkTheme;
        private boolean shadowBackground;

        /** The popup brings its own context; context is taken for the callers' form only. */
        public Builder(Context context) {
        }

        /** The view the popup is shown next to. */
        public Builder atView(View view) {
            this.anchor = view;
            return this;
        }

        /** Whether a touch outside the popup closes it (true unless said otherwise). */
        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Dark card behind content that has no background of its own. */
        public Builder enableDarkTheme(boolean dark) {
            this.darkTheme = dark;
            return this;
        }

        /** Dims the screen behind the popup while it shows. */
        public Builder setShadow(boolean shadow) {
            this.shadowBackground = shadow;
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.attach(anchor, dismissOnTouchOutside, darkTheme, shadowBackground);
            return popup;
        }
    }
}
