// Stand-in for the office document engine's sheet bar (office.ss.sheetbar), not the engine itself: one
// plain button per sheet; a tap switches the stand-in reader to that sheet.
package com.garnelia.pdfviewer.office.ss.sheetbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SheetBar extends HorizontalScrollView {

    /** Told the index of the sheet whose button was tapped. */
    public interface OnSheetClickListener {
        void onSheetClick(int index);
    }

    private static final int FOCUS_COLOR = 0xFF1565C0;
    private static final int FOCUS_TEXT_COLOR = Color.WHITE;
    private static final int BUTTON_COLOR = 0xFFE0E0E0;
    private static final int BUTTON_TEXT_COLOR = 0xFF212121;

    private final LinearLayout buttons;

    public SheetBar(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addView(buttons);
    }

    public void setSheets(List<String> names, final OnSheetClickListener listener) {
        buttons.removeAllViews();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(names.get(i));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding / 2, padding, padding / 2);
            button.setOnClickListener(v -> listener.onSheetClick(index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 1, 0);
            buttons.addView(button, params);
        }
        setFocusSheetButton(0);
    }

    public void setFocusSheetButton(int index) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = (TextView) buttons.getChildAt(i);
            boolean focused = i == index;
            button.setBackgroundColor(focused ? FOCUS_COLOR : BUTTON_COLOR);
            button.setTextColor(focused ? FOCUS_TEXT_COLOR : BUTTON_TEXT_COLOR);
        }
    }

    public int getSheetbarHeight() {
        return getHeight();
    }
}
