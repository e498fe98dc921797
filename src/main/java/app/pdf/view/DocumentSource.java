/*
 * Abstract contract for a document backend the viewer drives: subclasses supply the document,
 * password check, page rendering into a caller's bitmap, text selection and search, outline,
 * navigation, saving, caching and night mode, while this base only stores a load listener and a
 * page-view factory through plain setters.
 */
package app.pdf.view;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.garnelia.pdfviewer.common.bean.OutlineItem;

import java.util.ArrayList;

public abstract class DocumentSource {
    /**
     * Null until setLoadListener assigns it; the field is also public, so it can be set directly.
     */
    public DocumentLoadListener loadListener;
    public PageViewFactory pageViewFactory;
    public void setPageViewFactory(PageViewFactory factory) {
        this.pageViewFactory = factory;
    }
    public void setLoadListener(DocumentLoadListener listener) {
        this.loadListener = listener;
    }
    /**
     * May return null, as SampleDocumentSource does, so callers cannot assume a loaded document.
     */
    public abstract Document getDocument();
    public abstract boolean authenticate(String password);
    public abstract boolean isPageCached(int pageIndex);
    public abstract void saveAs(String newName, boolean replace);
    public abstract String getSelectedText(int page, Point a, Point b);
    public abstract void cancelRender();
    public abstract void renderPage(Bitmap bitmap, int page, int pageWidth, int pageHeight, int patchX, int patchY, Cookie cookie);
    public abstract int getPageCount();
    public abstract String getTitle();
    public abstract ArrayList<OutlineItem> getOutline();
    public abstract int getCurrentPage();
    public abstract void goToPage(int i);
    public abstract void setDocumentPath(String path);
    public abstract Quad[] getTextQuads(int page, Point a, Point b);
    public abstract void searchText(String query, int fromPage);
    public abstract boolean hasChanges();

    /**
     * Abstract like the rest; SampleDocumentSource implements it by drawing a captioned bitmap
     * itself.
     */
    public abstract void renderPlaceholder(int width, int height);

    public abstract void clearCache();
    public abstract void recycle();
    public abstract void setTitleView(AppCompatTextView titleTextView);
    public abstract int getPageNumber(String linkUri);
    public abstract boolean isSearchActive();
    public abstract void setNightMode(boolean nightMode);
    public abstract void setThumbnailList(RecyclerView recyclerView);
}
