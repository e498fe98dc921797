// Small replacement for XPopup's builder (com.github.li-xiaojun:XPopup) under the name
// app.popup.Popup.PopupBuilder the app uses, written from the app's calls; the work is done by
// com.lxj.xpopup.core.AttachPopupView.Builder.
package app.popup;

import android.content.Context;
import com.lxj.xpopup.core.AttachPopupView;

public final class Popup {
    private Popup() {
    }

    public static class PopupBuilder extends AttachPopupView.Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
