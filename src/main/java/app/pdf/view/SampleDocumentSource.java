/*
 * A DocumentSource that loads nothing: its queries return fixed results (null, false, 0, an empty
 * quad array, page 1), its actions do nothing, and only renderPlaceholder does work, painting a
 * grey bitmap with a centred white caption and passing it to the PageView given at construction.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.garnelia.pdfviewer.common.bean.OutlineItem;
import com.garnelia.pdfviewer.pdfjump.PageView;

import java.util.ArrayList;

public class SampleDocumentSource extends DocumentSource {

    /**
     * Receives the placeholder bitmap; renderPlaceholder dereferences it, so constructing with
     * null fails there.
     */
    public PageView pageView;

    public SampleDocumentSource(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public Document getDocument() {
        return null;
    }

    @Override
    public boolean authenticate(String password) {
        return false;
    }

    @Override
    public boolean isPageCached(int pageIndex) {
        return false;
    }

    @Override
    public void saveAs(String newName, boolean replace) {

    }

    @Override
    public String getSelectedText(int page, Point a, Point b) {
        return null;
    }

    @Override
    public synchronized void renderPage(Bitmap bitmap, int page, int pageWidth, int pageHeight, int patchX, int patchY, Cookie cookie) {
    }

    @Override
    public void cancelRender() {

    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void searchText(String text, int startSearchPage) {

    }

    @Override
    public int getCurrentPage() {
        // Fixed at 1; goToPage ignores its argument, so this never changes.
        return 1;
    }

    @Override
    public void goToPage(int i) {

    }

    @Override
    public void setDocumentPath(String path) {

    }

    @Override
    public Quad[] getTextQuads(int page, Point a, Point b) {
        // A fresh empty array rather than null, so callers can loop over it directly.
        return new Quad[0];
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void recycle() {

    }

    @Override
    public ArrayList<OutlineItem> getOutline() {
        return null;
    }

    @Override
    public void setTitleView(AppCompatTextView titleTextView) {

    }

    @Override
    public int getPageNumber(String linkUri) {
        return 0;
    }

    @Override
    public boolean isSearchActive() {
        return false;
    }

    @Override
    public void setNightMode(boolean nightMode) {

    }

    @Override
    public void setThumbnailList(RecyclerView recyclerView) {

    }

    /**
     * Width and height must be positive, as Bitmap.createBitmap rejects zero or negative sizes; a
     * new ARGB_8888 bitmap is allocated on each call.
     */
    @Override
    public void renderPlaceholder(int width, int height) {
        // Create a bitmap with some text drawn on it
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);

        // Calculate vertical position for center alignment
        int x = canvas.getWidth() / 2;
        // ascent is negative and descent positive, so their half-sum is the glyph centre's offset
        // from the baseline; with height 800, ascent -46 and descent 12, y = 400 + 17 = 417.
        float y = (canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2);

        // The cast drops y's fraction; x is the midpoint because the paint aligns text at CENTER.
        canvas.drawText("SAMPLE PDF VIEW", x, (int) y, paint);

        // Hand the bitmap to the page view
        pageView.setPageBitmap(bitmap, false, null);
    }
}
