// Stand-in for the office document engine (pages), not the engine itself: one plain page of the
// stand-in reader (a Word page, a sheet, a slide) built from the document's text as TextViews.
package pages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Pagination extends LinearLayout {

    private static final int PAGE_COLOR = Color.WHITE;
    private static final int TEXT_COLOR = 0xFF212121;
    private static final int CELL_LINE_COLOR = 0xFFBDBDBD;
    private static final int NOTES_COLOR = 0xFFFFF8E1;

    /** Every text of the page in reading order: title, cells row by row, then the notes. */
    private final List<TextView> texts = new ArrayList<>();
    private final List<TextView> noteTexts = new ArrayList<>();
    private final int gap;

    public Pagination(Context context, String title, List<List<String>> rows, List<String> notes, boolean grid) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(PAGE_COLOR);
        gap = dp(8);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);
        if (title != null) {
            TextView titleView = newText(title, 20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, gap);
            addView(titleView);
        }
        TableLayout table = null;
        for (List<String> row : rows) {
            if (grid || row.size() > 1) {
                if (table == null) {
                    table = new TableLayout(context);
                    table.setBackgroundColor(CELL_LINE_COLOR);
                    table.setPadding(1, 1, 1, 1);
                    HorizontalScrollView wide = new HorizontalScrollView(context);
                    wide.addView(table);
                    addView(wide, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                TableRow tableRow = new TableRow(context);
                for (String cell : row) {
                    TextView cellView = newText(cell, 14);
                    cellView.setBackgroundColor(PAGE_COLOR);
                    cellView.setPadding(gap, gap / 2, gap, gap / 2);
                    cellView.setMinWidth(dp(64));
                    cellView.setMaxWidth(dp(320));
                    TableRow.LayoutParams params = new TableRow.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 1, 1);
                    tableRow.addView(cellView, params);
                }
                table.addView(tableRow);
            } else {
                table = null;
                TextView paragraph = newText(row.isEmpty() ? "" : row.get(0), 16);
                paragraph.setPadding(0, 0, 0, gap / 2);
                addView(paragraph);
            }
        }
        for (String note : notes) {
            TextView noteView = newText(note, 14);
            noteView.setBackgroundColor(NOTES_COLOR);
            noteView.setPadding(gap, gap / 2, gap, gap / 2);
            noteView.setVisibility(GONE);
            noteTexts.add(noteView);
            addView(noteView);
        }
        setGravity(Gravity.START);
    }

    private TextView newText(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        texts.add(view);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public List<TextView> getTexts() {
        return texts;
    }

    public void setNotesVisible(boolean visible) {
        for (TextView note : noteTexts) {
            note.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTextSelectable(boolean selectable) {
        for (TextView text : texts) {
            text.setTextIsSelectable(selectable);
        }
    }

    /** The selected text of any of the page's texts, or null when nothing is selected. */
    public String getSelectedText() {
        for (TextView text : texts) {
            if (text.hasSelection()) {
                int start = Math.min(text.getSelectionStart(), text.getSelectionEnd());
                int end = Math.max(text.getSelectionStart(), text.getSelectionEnd());
                return text.getText().subSequence(start, end).toString();
            }
        }
        return null;
    }

    /** Flow mode drops the page's frame so pages read as one column. */
    public void setFlow(boolean flow) {
        int padding = flow ? gap : dp(16);
        setPadding(padding, flow ? 0 : padding, padding, flow ? 0 : padding);
    }
}
