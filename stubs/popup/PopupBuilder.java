// Small replacement for XPopup's builder (com.github.li-xiaojun:XPopup) under the name
// popup.PopupBuilder.Builder the app uses, written from the app's calls; the work is done by
// com.lxj.xpopup.core.AttachPopupView.Builder.
package popup;

import android.content.Context;
import com.lxj.xpopup.core.AttachPopupView;

public final class PopupBuilder {
    private PopupBuilder() {
    }

    public static class Builder extends AttachPopupView.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
