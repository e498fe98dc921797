// Small replacement for com.github.li-xiaojun:XPopup (AttachPopupView; XPopup.Builder), written from
// the app's calls: CustomAttachPopup, FolderAttachPopup and ZipAttachPopup extend it, and the
// adapters show them with Builder(context)[.dismissOnTouchOutside|.enableDarkTheme|.setShadow]
// .atView(anchor).asCustom(popup).show(). The popup inflates getImplLayoutId() into itself and is
// shown in a PopupWindow next to the anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class AttachPopupView extends FrameLayout {
    private static final int LIGHT_BACKGROUND = Color.WHITE;
    private static final int DARK_BACKGROUND = 0xFF2C2C2E;
    private static final float SHADOW_DIM = 0.4f;

    private View anchor;
    private boolean dismissOnTouchOutside = true;
    private boolean darkTheme;
    private boolean shadowBackground;
    private boolean created;
    private PopupWindow window;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated as the popup's content. */
    @LayoutRes
    protected abstract int getImplLayoutId();

    /** Called once, after the content layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Shows the popup below the anchor given to the builder, or above it when there is more room. */
    public void show() {
        if (anchor == null) {
            throw new IllegalStateException("AttachPopupView needs an anchor: use XPopup.Builder.atView(view)");
        }
        if (window != null && window.isShowing()) {
            return;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            // Left in the previous window's container after an earlier dismiss.
            ((ViewGroup) getParent()).removeView(this);
        }
        applyBackground();

        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setElevation(dp(6));
        window.setOutsideTouchable(dismissOnTouchOutside);
        if (!dismissOnTouchOutside) {
            // A focusable popup closes on any touch outside it; consuming those keeps it open.
            window.setTouchInterceptor((v, event) -> isOutside(v, event));
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        measure(MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(metrics.heightPixels, MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int spaceAbove = location[1];
        int spaceBelow = metrics.heightPixels - location[1] - anchor.getHeight();
        // An anchor in the right half gets the popup's right edge on its own right edge.
        int xOffset = location[0] + anchor.getWidth() / 2 > metrics.widthPixels / 2
                ? anchor.getWidth() - width : 0;
        int yOffset = height > spaceBelow && spaceAbove > spaceBelow
                ? -(anchor.getHeight() + height) : 0;
        window.showAsDropDown(anchor, xOffset, yOffset);

        if (shadowBackground) {
            dimBehind();
        }
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /** The content keeps its own background; one without gets a rounded light or dark card. */
    private void applyBackground() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getBackground() != null) {
            setBackground(null);
            return;
        }
        GradientDrawable card = new GradientDrawable();
        card.setColor(darkTheme ? DARK_BACKGROUND : LIGHT_BACKGROUND);
        card.setCornerRadius(dp(8));
        setBackground(card);
    }

    private void dimBehind() {
        View root = getRootView();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.dimAmount = SHADOW_DIM;
            WindowManager manager =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.updateViewLayout(root, windowParams);
        }
    }

    private static boolean isOutside(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        return x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Options from XPopup.Builder. */
    public void attach(View anchor, boolean dismissOnTouchOutside, boolean darkTheme, boolean shadowBackground) {
        this.anchor = anchor;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.darkTheme = darkTheme;
        this.shadowBackground = shadowBackground;
    }
}
