// Stand-in for the office document engine (readercontrol), not the engine itself: the plain view the
// stand-in reader shows a document in. Pages (Word pages, sheets, slides) are scrolling columns of
// TextViews; a sheet book shows one sheet at a time with a SheetBar under it, a slide book shows
// all slides or one at a time.
package readercontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garnelia.pdfviewer.office.ss.sheetbar.SheetBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pages.Pagination;

public class PageBook extends FrameLayout {

    private static final int HIT_COLOR = 0xFFFFEB3B;
    /** A page picture is cut at this height. */
    private static final int MAX_PICTURE_HEIGHT = 8192;

    private final LinearLayout column;
    private final List<Pagination> pages = new ArrayList<>();
    private DocumentContent content;
    private GestureListener gestureListener;
    private ViewGroup scroller;
    private LinearLayout strip;
    private SheetBar sheetBar;
    private int current;
    /** One page at a time (jump mode, and always for sheets). */
    private boolean single;
    private boolean horizontal;
    private boolean flow;
    private boolean selectable;
    private boolean notesVisible;
    private boolean slideShow;
    private final GestureDetector flingDetector;

    private String lastQuery;
    private int hitPage;
    private int hitText;
    private int hitOffset = -1;
    private TextView hitView;
    private BackgroundColorSpan hitSpan;

    public PageBook(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With one slide on show, a fling to the left or right turns to the next or previous one.
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (content == null || content.kind != DocumentContent.KIND_SLIDES || !single
                        || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                goToPage(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    void show(DocumentContent content, boolean single, boolean horizontal) {
        this.content = content;
        this.single = single || content.kind == DocumentContent.KIND_SHEETS;
        this.horizontal = horizontal;
        pages.clear();
        List<String> sheetNames = new ArrayList<>();
        for (DocumentContent.Part part : content.parts) {
            Pagination page = new Pagination(getContext(), part.title, part.rows, part.notes,
                    content.kind == DocumentContent.KIND_SHEETS);
            page.setTextSelectable(selectable);
            page.setNotesVisible(notesVisible);
            pages.add(page);
            sheetNames.add(part.title);
        }
        if (content.kind == DocumentContent.KIND_SHEETS) {
            sheetBar = new SheetBar(getContext());
            sheetBar.setSheets(sheetNames, this::goToPage);
        }
        current = 0;
        rebuild();
    }

    /** Lays the shown pages out again after a change of mode. */
    private void rebuild() {
        column.removeAllViews();
        for (Pagination page : pages) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
        }
        boolean oneAtATime = single || slideShow;
        boolean across = horizontal && !oneAtATime;
        strip = new LinearLayout(getContext());
        strip.setOrientation(across ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (across) {
            HorizontalScrollView wide = new HorizontalScrollView(getContext());
            wide.addView(strip);
            scroller = wide;
        } else {
            ScrollView tall = new ScrollView(getContext());
            tall.addView(strip);
            scroller = tall;
        }
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> followScroll());
        column.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (sheetBar != null) {
            column.addView(sheetBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            sheetBar.setFocusSheetButton(current);
        }
        int gap = flow ? 0 : Math.round(8 * getResources().getDisplayMetrics().density);
        int pageWidth = across ? Math.max(1, (getWidth() > 0 ? getWidth()
                : getResources().getDisplayMetrics().widthPixels) - 2 * gap) : ViewGroup.LayoutParams.MATCH_PARENT;
        for (int i = 0; i < pages.size(); i++) {
            if (oneAtATime && i != current) {
                continue;
            }
            Pagination page = pages.get(i);
            page.setFlow(flow);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, gap);
            strip.addView(page, params);
        }
        if (!oneAtATime) {
            scroller.post(() -> scrollToView(pages.get(current), 0));
        }
    }

    /** The first page whose far edge is still on screen becomes the current page. */
    private void followScroll() {
        if (single || slideShow || pages.isEmpty()) {
            return;
        }
        int position = horizontal ? scroller.getScrollX() : scroller.getScrollY();
        for (int i = 0; i < pages.size(); i++) {
            Pagination page = pages.get(i);
            int end = horizontal ? page.getRight() : page.getBottom();
            if (end > position) {
                setCurrent(i);
                return;
            }
        }
    }

    private void setCurrent(int index) {
        if (index == current) {
            return;
        }
        current = index;
        if (sheetBar != null) {
            sheetBar.setFocusSheetButton(index);
        }
        if (gestureListener != null) {
            gestureListener.onPageIndexChanged(index);
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentPage() {
        return current;
    }

    /** Shows the page: one-at-a-time books swap it in, the others scroll to it. */
    public void goToPage(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        boolean changed = index != current;
        setCurrent(index);
        if (single || slideShow) {
            if (changed || pages.get(index).getParent() == null) {
                rebuild();
            }
        } else {
            scroller.post(() -> scrollToView(pages.get(index), 0));
        }
    }

    private void scrollToView(View view, int offset) {
        if (view.getParent() == null || strip == null) {
            return;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        strip.offsetDescendantRectToMyCoords(view, rect);
        if (scroller instanceof HorizontalScrollView) {
            scroller.scrollTo(rect.left, 0);
        } else {
            scroller.scrollTo(0, rect.top + offset);
        }
    }

    void setSingle(boolean single) {
        if (content == null || content.kind == DocumentContent.KIND_SHEETS) {
            return;
        }
        this.single = single;
        rebuild();
    }

    void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        if (content != null) {
            rebuild();
        }
    }

    void toggleFlow() {
        flow = !flow;
        if (content != null) {
            rebuild();
        }
    }

    void toggleSelectable() {
        selectable = !selectable;
        for (Pagination page : pages) {
            page.setTextSelectable(selectable);
        }
    }

    void toggleNotes() {
        notesVisible = !notesVisible;
        for (Pagination page : pages) {
            page.setNotesVisible(notesVisible);
        }
    }

    void startShow() {
        slideShow = true;
        rebuild();
    }

    void stopShow() {
        slideShow = false;
        rebuild();
    }

    boolean isShowing() {
        return slideShow;
    }

    boolean canAdvance() {
        return slideShow && current < pages.size() - 1;
    }

    void nextSlide() {
        if (current < pages.size() - 1) {
            goToPage(current + 1);
        }
    }

    /**
     * Looks for the query, ignoring case, from the start; asked again for the same query it goes on
     * after the last hit and wraps round. The hit is marked, its page shown and scrolled to.
     */
    boolean find(String query) {
        String needle = query.toLowerCase(Locale.ROOT);
        int startPage = 0;
        int startText = 0;
        int startOffset = 0;
        if (needle.equals(lastQuery) && hitOffset >= 0) {
            startPage = hitPage;
            startText = hitText;
            startOffset = hitOffset + 1;
        }
        lastQuery = needle;
        List<int[]> places = new ArrayList<>();
        int first = 0;
        for (int p = 0; p < pages.size(); p++) {
            for (int t = 0; t < pages.get(p).getTexts().size(); t++) {
                if (p == startPage && t == startText) {
                    first = places.size();
                }
                places.add(new int[]{p, t});
            }
        }
        // The text the search starts in is looked at twice: from the start offset on, and at the
        // end of the round for what lies before that offset.
        for (int i = 0; i <= places.size() && !places.isEmpty(); i++) {
            int[] place = places.get((first + i) % places.size());
            String text = pages.get(place[0]).getTexts().get(place[1]).getText().toString().toLowerCase(Locale.ROOT);
            int at = text.indexOf(needle, i == 0 ? startOffset : 0);
            if (at >= 0 && (i < places.size() || at < startOffset)) {
                markHit(place[0], place[1], at, needle.length());
                return true;
            }
        }
        hitOffset = -1;
        return false;
    }

    /**
     * The next or previous hit of the last query, wrapping round; false when nothing was found
     * before or the text no longer holds the query.
     */
    boolean findAgain(boolean forward) {
        if (lastQuery == null || hitOffset < 0) {
            return false;
        }
        if (forward) {
            return find(lastQuery);
        }
        List<int[]> places = new ArrayList<>();
        int first = 0;
        for (int p = 0; p < pages.size(); p++) {
            for (int t = 0; t < pages.get(p).getTexts().size(); t++) {
                if (p == hitPage && t == hitText) {
                    first = places.size();
                }
                places.add(new int[]{p, t});
            }
        }
        // As find, backwards: the hit's own text is looked at first before the hit and last after it.
        for (int i = 0; i <= places.size(); i++) {
            int[] place = places.get(((first - i) % places.size() + places.size()) % places.size());
            String text = pages.get(place[0]).getTexts().get(place[1]).getText().toString().toLowerCase(Locale.ROOT);
            int at = i == 0 ? (hitOffset > 0 ? text.lastIndexOf(lastQuery, hitOffset - 1) : -1) : text.lastIndexOf(lastQuery);
            if (at >= 0 && (i < places.size() || at >= hitOffset)) {
                markHit(place[0], place[1], at, lastQuery.length());
                return true;
            }
        }
        hitOffset = -1;
        return false;
    }

    private void markHit(int page, int text, int offset, int length) {
        if (hitView != null && hitSpan != null && hitView.getText() instanceof Spannable) {
            ((Spannable) hitView.getText()).removeSpan(hitSpan);
        }
        hitPage = page;
        hitText = text;
        hitOffset = offset;
        final TextView view = pages.get(page).getTexts().get(text);
        if (view.getVisibility() != View.VISIBLE && !notesVisible) {
            toggleNotes();
        }
        view.setText(view.getText(), TextView.BufferType.SPANNABLE);
        hitSpan = new BackgroundColorSpan(HIT_COLOR);
        ((Spannable) view.getText()).setSpan(hitSpan, offset, offset + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hitView = view;
        goToPage(page);
        view.post(() -> {
            int line = view.getLayout() != null ? view.getLayout().getLineTop(view.getLayout().getLineForOffset(offset)) : 0;
            scrollToView(view, line);
        });
    }

    /** The text of the current page as it reads, for the clipboard. */
    String pageText() {
        if (content == null || content.parts.isEmpty()) {
            return "";
        }
        return content.parts.get(current).plainText(notesVisible);
    }

    /** The selected text of the pages on show, or null. */
    String selectedText() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            if (child instanceof Pagination) {
                String selected = ((Pagination) child).getSelectedText();
                if (selected != null) {
                    return selected;
                }
            }
        }
        return null;
    }

    /** A picture of the page (0-based), laid out at the book's width. */
    Bitmap drawPage(int index) {
        if (index < 0 || index >= pages.size()) {
            return null;
        }
        Pagination page = pages.get(index);
        int width = page.getWidth();
        if (width <= 0 || page.getParent() == null) {
            width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        }
        int height = Math.max(1, Math.min(page.getHeight(), MAX_PICTURE_HEIGHT));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth()), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        if (page.getParent() != null) {
            page.requestLayout();
        }
        return bitmap;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
