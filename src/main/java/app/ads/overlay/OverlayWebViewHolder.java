/*
 * Detaches an overlay web view from its parent while recording its layout params, context, parent
 * and child index, so its former position stays known. Construction throws WebViewException when
 * the parent is missing or not a ViewGroup.
 */
package app.ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.pb0;

import app.compat.SdkVisibility;

@SdkVisibility
public final class OverlayWebViewHolder {

    public final ViewGroup.LayoutParams layoutParams;
    public final Context context;
    public final ViewGroup parent;
    public final int index;

    public OverlayWebViewHolder(pb0 webView) throws WebViewException {
        this.layoutParams = webView.getLayoutParams();
        ViewParent viewParent = webView.getParent();
        this.context = webView.Oooo000();
        if (viewParent != null && (viewParent instanceof ViewGroup)) {
            this.parent = (ViewGroup) viewParent;
            // The index must be read before removeView, because afterwards the view is no longer a
            // child of parent.
            this.index = this.parent.indexOfChild(webView.OooOoo0());
            this.parent.removeView(webView.OooOoo0());
            webView.o000OoO(true);
        } else {
            throw new WebViewException("Could not get the parent of the WebView for an overlay.");
        }
    }
}
