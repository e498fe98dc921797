/*
 * Drives a MuPDF page viewer: it opens a document from a path, lays it out and counts its pages,
 * then renders the current page (or a left/right pair in two-page mode) and its neighbours into
 * bitmaps for a PageView, and fills a RecyclerView thumbnail strip in batches as the user scrolls.
 * Most document work is queued on taskRunner as ViewTasks, whose execute step loads or draws and
 * whose run step hands the result to the views. The chain is openDocument, then relayoutDocument,
 * then showCurrentPage and prefetchBitmaps. Rendered pages go into a six-entry LruCache keyed by
 * page number, with right-hand pages under negative keys, and the cache is emptied when width or
 * mode changes. Text search maps hit quads into view pixels with the same fit-to-width matrices
 * used for drawing, and the methods share currentPage, pageCount, twoPageMode and viewWidth.
 */
package app.pdf.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads4.BackgroundExecutor;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.DisplayList;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.Outline;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.RectI;
import com.artifex.mupdf.fitz.StructuredText;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.garnelia.pdfviewer.common.bean.OutlineItem;
import com.garnelia.pdfviewer.pdfjump.PageView;
import com.garnelia.pdfviewer.pdfjump.ThumbnailAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class PdfDocumentController extends DocumentSource {
    /**
     * Number of thumbnails rendered per batch by prefetchNext and prefetchPrevious, and the cap on
     * the first batch set in relayoutDocument.
     */
    public static final int PREFETCH_COUNT = 10;
    public static final int CACHE_SIZE = 6;
    /**
     * Queue for this controller's ViewTasks. setDocumentPath starts it, cancelRender stops it, and
     * resetView drops its pending tasks.
     */
    public final ViewWorker taskRunner;
    /**
     * Null until openDocument's task opens it. relayoutDocument sets it back to null when layout
     * or counting throws.
     */
    public Document document;
    /**
     * Screen density, used by renderPlaceholder to turn view pixels into points at 72 per inch.
     */
    public float screenDpi;
    /**
     * Base zoom for renderPage is 160/72, about 2.22, before it is scaled to the requested size.
     */
    public int renderDpi = 160;
    /**
     * Page held by loadPage2 and used by renderPage. Its displayList is built from it, and both
     * are replaced together on the next loadPage2 call.
     */
    public Page page;
    /**
     * Size in points of page, taken from its bounds by loadPage2 and returned by getPageSize.
     */
    public float pageWidth, pageHeight;
    /**
     * -1 until a page is set. In two-page mode this is the left page of the spread.
     */
    public int currentPage = -1;
    public PageView pageView;
    /**
     * Set by renderPlaceholder. Single pages are drawn at viewWidth, facing pages at half of it,
     * and thumbnails at a twelfth.
     */
    public int viewWidth, viewHeight;
    /**
     * View size in points, used only when relayoutDocument lays out a reflowable document.
     */
    public float pageWidthPt, pageHeightPt;
    /**
     * Built lazily by renderPage from page and reused until loadPage2 destroys it.
     */
    public DisplayList displayList;
    /**
     * Loaded on the first getOutline call.
     */
    public Outline[] outlines;
    /**
     * Holds the path given to setDocumentPath. openDocument opens it and getTitle returns it.
     */
    public String searchQuery;
    /**
     * Set by setNightMode. Switches rendering, search and navigation between single pages and
     * pairs.
     */
    public boolean twoPageMode;

    /**
     * Passed to setPageBitmap by PageDisplayTask, then cleared after each display and by recycle.
     */
    public boolean searchHighlighted = false;
    /**
     * Receives labels such as "3/10", or "3-4/10" in two-page mode.
     */
    public AppCompatTextView pageLabel;

    /**
     * Thumbnail list. While it is null, the prefetch methods queue nothing.
     */
    public RecyclerView recyclerView;
    /**
     * Total page count after layout, set by relayoutDocument and returned by getCurrentPage.
     */
    public int pageCount;

    // Document layout dimensions for reflowable documents
    public int layoutWidth = 312;
    /**
     * Used with layoutWidth and defaultEm for the first layout in openDocument. relayoutDocument
     * lays out reflowable documents again at the view's size.
     */
    public int layoutHeight = 504;

    // Font size for reflowable documents
    public int defaultEm = 10;

    /**
     * Bound to the main looper. handleMessage adds nothing to the default handling.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Exclusive end of the thumbnail range rendered so far. The first batch sets it, and each
     * later batch adds its own size.
     */
    public int prefetchEnd;

    public boolean reflowable;
    /**
     * Font size passed to layout for reflowable documents in relayoutDocument.
     */
    public float reflowEm;

    /**
     * Lets saveAs run one search at a time. Each result callback clears it.
     */
    public boolean searchRunning = false;
    /**
     * True once relayoutDocument's run step has shown the document, and false again after
     * resetView. setNightMode re-renders only while it is true.
     */
    public boolean documentLoaded;
    /**
     * Keys are page numbers for loadPageBitmap and -1 - page for loadPageBitmapWithLinks, so the
     * two kinds of entry never share a key.
     */
    public LruCache<Integer, PageRenderResult> pageCache;

    /**
     * Starts no work itself; the worker is started later by setDocumentPath.
     */
    public PdfDocumentController(float dpi, PageView view) {
        screenDpi = dpi;
        this.pageView = view;
        taskRunner = new ViewWorker();
        documentLoaded = false;

        pageCache = new LruCache<Integer, PageRenderResult>(CACHE_SIZE) {
            @Override
            public void entryRemoved(boolean evicted, Integer pageNum, PageRenderResult oldBitmap, PageRenderResult newVal) {
                super.entryRemoved(evicted, pageNum, oldBitmap, newVal);
                // LruCache calls this on eviction, on replacement by put and on evictAll, so a
                // cached bitmap is recycled once it leaves the cache, unless the page view still
                // shows it. A result taken from the cache must not be drawn after a later put or
                // evictAll removes it before it is shown. Capacity is six entries, since the
                // default size of each entry is 1.
                Bitmap bitmap = oldBitmap.bitmap;
                // pageView is read at eviction time, and cancelRender sets it to null. With no
                // view, every removed bitmap is recycled.
                PageView view = pageView;
                if (view == null || (bitmap != view.currentBitmap && bitmap != view.previousBitmap && bitmap != view.nextBitmap)) {
                    bitmap.recycle(); // Explicitly recycle when removed
                }
            }
        };
    }

    @Override
    public Document getDocument() {
        return document;
    }

    @Override
    public boolean authenticate(String password) {
        // Needs document to be open, since it is used without a null check.
        return document.authenticatePassword(password);
    }

    @Override
    public boolean isPageCached(int pageIndex) {
        // Returns true when the page has extractable text. It copies the text from the origin to
        // the bottom-right corner of the page bounds, and a null or empty copy gives false.
        Page page = document.loadPage(pageIndex);
        StructuredText text=page.toStructuredText();
        if (text!=null){
            String data = text.copy(new Point(0,0), new Point(page.getBounds().x1, page.getBounds().y1));
            if (!TextUtils.isEmpty(data)){
                return true;
            }

        }
        return false;
    }


    @Override
    public void saveAs(final String query, final boolean searchBackwards) {
        if (document == null) {
            return;
        }
        if (query == null) {
            pageView.setCurrentSearch(null);
            return;
        }
        // Runs only when there is a page to search in the chosen direction. Otherwise nothing
        // happens and searchRunning is left untouched.
        if (searchBackwards ? currentPage > 0 : currentPage + 1 < getCurrentPage()) {
            if (searchRunning){
                return;
            }
            searchRunning = true;
            pageView.clearSearch();
            BackgroundExecutor.Companion.getInstance().executeCallable(new Callable<PageRects>() {
                @Override
                public PageRects call() throws Exception {
                    // Starts next to currentPage. With currentPage 3, a backward scan covers pages
                    // 2, 1, 0 and a forward scan covers 4 up to pageCount - 1.
                    int pageStart;
                    if (searchBackwards) {
                        pageStart = currentPage - 1;
                    } else {
                        pageStart = currentPage + 1;
                    }
                    // getCurrentPage returns pageCount, so pageEnd is exclusive.
                    int pageEnd = getCurrentPage();
                    Rect[] quads = null;
                    // Each page is searched under the render worker's lock, so the worker loads no
                    // page from the same document at that time.

                    if (searchBackwards) {
                        for (; pageStart >= 0; pageStart--) {

                            synchronized (taskRunner) {
                                quads = searchPage(query, pageStart);
                            }
                            if (quads != null && quads.length > 0) {
                                break;
                            }
                        }
                    } else {
                        for (; pageStart < pageEnd; pageStart++) {
                            synchronized (taskRunner) {
                                quads = searchPage(query, pageStart);
                            }
                            if (quads != null && quads.length > 0) {
                                break;
                            }
                        }
                    }
                    // After a break, pageStart is the page with hits. If the loop runs out
                    // instead, quads holds the last page's null or empty result, so null is
                    // returned.
                    if (quads != null && quads.length > 0) {
                        return new PageRects(quads, pageStart);
                    }

                    return null;
                }

            }, new BackgroundExecutor.ResultCallback<PageRects>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(@Nullable Exception exception) {
                    exception.printStackTrace();
                    searchRunning = false;
                }

                @Override
                public void onSuccess(PageRects pageRects) {
                    // Null means no page matched, so the view is left as it was.
                    if (pageRects == null) {
                        searchRunning = false;
                        return;
                    }
                    if (pageView != null) {
                        // The old highlight is cleared before the page changes, and the new rects,
                        // which are in the view coordinates of the found page, are set only after
                        // gotoPage.
                        pageView.setCurrentSearch(null);
                        pageView.gotoPage(pageRects.getPageIndex());
                        pageView.setCurrentSearch(pageRects.getRects());
                    }
                    searchRunning = false;
                }
            });

        }
    }


    @Override
    public String getSelectedText(int pageIndex, Point start, Point end) {
        // Loads the page on each call and copies the text between two points in page coordinates.
        return document.loadPage(pageIndex).toStructuredText().copy(start, end);
    }

    @Override
    public void cancelRender() {
        // resetView runs while pageView is still set, so its evictAll spares the bitmaps on
        // screen. Only after that are the view references dropped.
        taskRunner.stop();
        resetView();
        recyclerView = null;
        pageView = null;
    }

    @Override
    public synchronized void renderPage(Bitmap bitmap, int pageNumber, int pageW, int pageH, int patchX, int patchY, Cookie cookie) {
        loadPage2(pageNumber);
        if (displayList == null) {
            displayList = page.toDisplayList(false);
        }

        // For example, a 612 by 792 pt page at zoom 160/72 has a bbox of 1360 by 1760. A pageW of
        // 680 gives xScale 0.5, for a total scale of about 1.11.
        float zoom = renderDpi / 72.0f;
        Matrix ctm = new Matrix(zoom, zoom);

        RectI bbox = new RectI(page.getBounds().transform(ctm));
        float xScale = (float)pageW / (float)(bbox.x1-bbox.x0);
        float yScale = (float)pageH / (float)(bbox.y1-bbox.y0);
        ctm.scale(xScale, yScale);

        NativeDevice dev = new AndroidDrawDevice(bitmap, patchX, patchY);
        // The Cookie lets the caller follow or abort the drawing of the display list.
        displayList.run(dev, ctm, cookie);
        // The native device is closed and then destroyed, to release it once drawing ends.
        dev.close();
        dev.destroy();
    }

    @Override
    public int getPageCount() {
        // Returns currentPage, reporting the -1 of "no page yet" as 0.
        return currentPage == -1 ? 0 : currentPage;
    }

    @Override
    public String getTitle() {
        // Returns the path stored by setDocumentPath.
        return searchQuery;
    }

    @Override
    public ArrayList<OutlineItem> getOutline() {
        // The outline is loaded once, and buildOutline flattens it into indented items on each
        // call.
        if (outlines == null) {
            outlines = document.loadOutline();
        }
        return buildOutline();
    }

    @Override
    public int getCurrentPage() {
        // Returns pageCount, which callers here use as an exclusive upper bound on page indexes.
        return pageCount;
    }

    @Override
    public void goToPage(int targetPage) {
        BitmapUtils.checkNotNull(document);

        // Out-of-range targets and the page already shown are ignored. With pageCount 10, target
        // 10 does nothing.
        if (targetPage >= 0 && targetPage < pageCount && targetPage != currentPage) {
            pageView.clearOverlay();
            pageView.setCurrentSearch(null);
            currentPage = targetPage;
            showCurrentPage();
        }
    }

    @Override
    public void setDocumentPath(String path) {
        // The order matters: the path is stored first, queued work is dropped or the worker
        // started, the listener is captured, and only then is openDocument queued to read
        // searchQuery.
        searchQuery = path;
        if (taskRunner.isRunning()) {
            resetView();
        } else {
            taskRunner.start2();
        }
        // The listener comes from pageView, so a view must be attached before this call.
        loadListener = pageView.getListener();
        openDocument();
    }

    @Override
    public Quad[] getTextQuads(int pageIndex, Point start, Point end) {
        // Returns the quads that cover the text selected between the two points.
        return document.loadPage(pageIndex).toStructuredText().highlight(start, end);
    }

    @Override
    public void searchText(String searchTerm, int pageNumber) {
        // Opens searchTerm with pageNumber as the starting page. relayoutDocument's run step keeps
        // that page only if it lies inside the document, otherwise it uses 0.
        currentPage = pageNumber;
        setDocumentPath(searchTerm);
    }


    /**
     * Takes the same object lock as renderPage. Java locks are reentrant, so the nested call does
     * not block.
     */
    public synchronized void renderPageSync(Bitmap bitmap, int pageNumber, int pageW, int pageH, int patchX, int patchY, Cookie cookie) {
        renderPage(bitmap, pageNumber, pageW, pageH, patchX, patchY, cookie);
    }

    @Override
    public boolean hasChanges() {
        // Returns whether the open document needs a password.
        return document.needsPassword();
    }

    @Override
    public void renderPlaceholder(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // For example, a width of 1080 px at 440 dpi is 1080 × 72 / 440, about 176.7 pt. These
        // point sizes take effect on the next relayout of a reflowable document.
        this.pageWidthPt = width * 72 / screenDpi;
        pageHeightPt = height * 72 / screenDpi;
        // Evicts (and so recycles, unless shown) all cached bitmaps rendered for the old size, then
        // re-renders the current page.
        isSearchActive();
    }

    @Override
    public void clearCache() {
        try {
            BitmapUtils.checkNotNull(document);
            if (twoPageMode) {
                if (currentPage < pageCount-2) {
                    pageView.setCurrentSearch(null);
                    currentPage += 2;
                    showCurrentPage();


                }
            } else {
                if (currentPage < pageCount - 1) {
                    pageView.setCurrentSearch(null);
                    currentPage += 1;
                    showCurrentPage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void recycle() {
        try {
            BitmapUtils.checkNotNull(document);
            if (twoPageMode) {
                if (currentPage > 0) {
                    pageView.setCurrentSearch(null);
                    searchHighlighted = false;
                    currentPage = Math.max(currentPage - 2, 0);
                    showCurrentPage();
                }
            } else {
                if (currentPage > 0) {
                    pageView.setCurrentSearch(null);
                    searchHighlighted = false;
                    currentPage -= 1;
                    showCurrentPage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleView(AppCompatTextView view) {
        this.pageLabel = view;
    }

    @Override
    public int getPageNumber(String query) {
        if (document == null) {
            return 0;
        }

        if (query == null) {
            pageView.setCurrentSearch(null);
            return 0;
        }

        Rect[] rectArray = null;
        int hitCount = 0; // Variable to store the number of occurrences

        try {
            // The old overlay is cleared before the new hits are set on the view.
            pageView.clearOverlay();
            if (twoPageMode) {
                Page leftPage = document.loadPage(currentPage);
                // Each page of a pair is fitted to half the view width, matching how
                // loadFacingPages draws it.
                Matrix leftMat = AndroidDrawDevice.fitPageWidth(leftPage, viewWidth / 2);
                Quad[] leftHits = leftPage.search(query);
                Rect[] leftAndroidRects;
                if (leftHits != null) {
                    leftAndroidRects = new Rect[leftHits.length];
                    int i = 0;
                    for (Quad q: leftHits) {
                        Rect r = q.toRect();
                        r.transform(leftMat);
                        leftAndroidRects[i++] = r;
                    }
                } else {
                    leftAndroidRects = new Rect[0];
                }

                // A right-hand page is searched only when one follows currentPage.
                if (currentPage < getCurrentPage() - 1) {
                    Page rightPage = document.loadPage(currentPage + 1);
                    Matrix rightMat = AndroidDrawDevice.fitPageWidth(rightPage, viewWidth / 2);
                    Quad[] rightHits = rightPage.search(query);
                    if (rightHits != null) {
                        Rect[] rightAndroidRects = new Rect[rightHits.length];
                        int i = 0;
                        for (Quad q: rightHits) {
                            Rect r = q.toRect();
                            r.transform(rightMat);
                            // Right-page hits move right by half the view. With viewWidth 1080, a
                            // hit at x0 100 becomes 640.
                            r.x0 += viewWidth / 2;
                            r.x1 += viewWidth / 2;
                            rightAndroidRects[i++] = r;
                        }

                        if (leftAndroidRects.length == 0) {
                            rectArray = rightAndroidRects;
                            hitCount = rightAndroidRects.length;
                        } else {
                            int n = leftAndroidRects.length + rightAndroidRects.length;
                            // The combined array lists left-page hits first, then right-page hits.
                            Rect[] comboArray = Arrays.copyOf(leftAndroidRects, n);
                            System.arraycopy(rightAndroidRects, 0, comboArray, leftAndroidRects.length, rightAndroidRects.length);
                            rectArray = comboArray;
                            hitCount = comboArray.length;
                        }
                    } else {
                        rectArray = leftAndroidRects;
                        hitCount = leftAndroidRects.length;
                    }
                } else {
                    rectArray = leftAndroidRects;
                    hitCount = leftAndroidRects.length;
                }
            } else {
                Page page = document.loadPage(currentPage);
                // Uses the same fit-width matrix that loadPageBitmap draws with, so the rects line
                // up with the shown bitmap.
                Matrix ctm = AndroidDrawDevice.fitPageWidth(page, viewWidth);

                Quad[] hits = page.search(query);

                if (hits != null) {
                    Rect[] androidRects = new Rect[hits.length];
                    int i = 0;
                    for (Quad q: hits) {
                        Rect r = q.toRect();
                        r.transform(ctm);
                        androidRects[i++] = r;
                    }
                    rectArray = androidRects;
                    hitCount = androidRects.length;
                } else {
                    // No hits yields an empty array, so the view's highlight is cleared and 0 is
                    // returned.
                    rectArray = new Rect[0];
                    hitCount = rectArray.length;
                }

            }
        } catch (Exception e) {

        }
        pageView.setCurrentSearch(rectArray);

        return hitCount; // Return the number of matches
    }



    @Override
    public boolean isSearchActive() {
        pageCache.evictAll();
        showCurrentPage();
        return true;
    }

    @Override
    public void setPageViewFactory(PageViewFactory pageViewFactory) {
        super.setPageViewFactory(pageViewFactory);
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                ThumbnailAdapter adapter = (ThumbnailAdapter) recyclerView.getAdapter();
                adapter.setThumbnailProvider(pageViewFactory);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        // Sets twoPageMode from the argument.
        twoPageMode = isNightMode;
        if (documentLoaded) {
            // Cached pages were drawn at the other mode's width.
            pageCache.evictAll();
            showCurrentPage();
        }
    }

    @Override
    public void setThumbnailList(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Renders the first thumbnail batch at a twelfth of the view width. It then installs a new
     * ThumbnailAdapter and a PageScrollListener, which fetches more as the user scrolls.
     */
    public final void prefetchBitmaps() {
        if (recyclerView != null) {
            taskRunner.submit(new ViewWorker.ViewTask() {
                // With pageCount 50 and currentPage 20, start is 20. relayoutDocument sets
                // prefetchEnd to min(10 + 20, 50) = 30, so pages 20 to 29 are drawn. With 8 pages,
                // start is 0 and prefetchEnd is 8.
                public int start = pageCount > PREFETCH_COUNT ? currentPage : 0;
                public SparseArray<Bitmap> bitmaps = new SparseArray<>(pageCount);

                @Override
                public void execute() {
                    for (int i = start; i < prefetchEnd; i++) {
                        Page page = getDocument().loadPage(i);
                        Matrix mat = AndroidDrawDevice.fitPageWidth(page, viewWidth / 12);

                        Bitmap bitmap = AndroidDrawDevice.drawPage(page, mat);

                        bitmaps.put(i, bitmap);

                    }
                }

                @Override
                public void run() {
                    // Without a factory or list, no adapter is made and the rendered thumbnails
                    // are not handed to any adapter.
                    if (pageViewFactory != null && recyclerView != null) {
                        ThumbnailAdapter adapter = new ThumbnailAdapter(pageViewFactory, bitmaps, PdfDocumentController.this, start, prefetchEnd, currentPage);
                        recyclerView.setAdapter(adapter);

                        PageScrollListener listener = new PageScrollListener(PdfDocumentController.this, pageCount);
                        recyclerView.addOnScrollListener(listener);

                    }
                    // Drops the task's reference once the adapter holds the bitmaps.
                    bitmaps = null;
                }
            });
        }
    }


    public final void openDocument() {
        // execute replaces any open document with the one at searchQuery and gives it an initial
        // layout. An open failure is printed and leaves document null, which relayoutDocument's
        // task checks.
        taskRunner.submit(new ViewWorker.ViewTask() {
            public boolean relayout = true;
            @Override
            public void execute() {
                // The previous document is destroyed before the new one is opened, so its native
                // resources are released.
                if (document != null) {
                    document.destroy();
                    document = null;
                }
                try {
                    document = Document.openDocument(searchQuery);
                    document.layout(layoutWidth, layoutHeight, defaultEm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void run() {
                if (relayout) {
                    relayoutDocument();
                } else {
                    pageView.clearPage();
                }
            }
        });
    }


    /**
     * Maps the hits of query on the given page into view pixels, in the same way as getPageNumber.
     * It returns null rather than an empty array when there is no open document, when a single
     * page has no hits, or when neither page of a pair yields any. saveAs calls it while holding
     * the taskRunner lock.
     */
    public final Rect[] searchPage(String query, int pageNumber) {
        if (document == null) {
            return null;
        }

        Rect[] rectArray = null;

        try {
            if (twoPageMode) {
                Page leftPage = document.loadPage(pageNumber);
                Matrix leftMat = AndroidDrawDevice.fitPageWidth(leftPage, viewWidth / 2);
                Quad[] leftHits = leftPage.search(query);
                Rect[] leftAndroidRects = null;
                if (leftHits != null) {
                    leftAndroidRects = new Rect[leftHits.length];
                    int i = 0;
                    for (Quad q: leftHits) {
                        Rect r = q.toRect();
                        r.transform(leftMat);
                        leftAndroidRects[i++] = r;
                    }
                }

                // The right-hand page is searched only when one follows pageNumber. Its hits are
                // then reported under pageNumber, the left page of the pair.
                if (pageNumber < getCurrentPage() - 1) {
                    Page rightPage = document.loadPage(pageNumber + 1);
                    Matrix rightMat = AndroidDrawDevice.fitPageWidth(rightPage, viewWidth / 2);
                    Quad[] rightHits = rightPage.search(query);
                    if (rightHits != null) {
                        Rect[] rightAndroidRects = new Rect[rightHits.length];
                        int i = 0;
                        for (Quad q: rightHits) {
                            Rect r = q.toRect();
                            r.transform(rightMat);
                            r.x0 += viewWidth / 2;
                            r.x1 += viewWidth / 2;
                            rightAndroidRects[i++] = r;
                        }

                        if (leftAndroidRects == null || leftAndroidRects.length == 0) {
                            rectArray = rightAndroidRects;
                        } else {
                            int n = leftAndroidRects.length + rightAndroidRects.length;
                            Rect[] comboArray = Arrays.copyOf(leftAndroidRects, n);
                            System.arraycopy(rightAndroidRects, 0, comboArray, leftAndroidRects.length, rightAndroidRects.length);
                            rectArray = comboArray;
                        }
                    } else {
                        rectArray = leftAndroidRects;
                    }
                } else {
                    rectArray = leftAndroidRects;
                }
            } else {
                Page page = document.loadPage(pageNumber);
                Matrix ctm = AndroidDrawDevice.fitPageWidth(page, viewWidth);

                Quad[] hits = page.search(query);

                if (hits != null) {
                    Rect[] androidRects = new Rect[hits.length];
                    int i = 0;
                    for (Quad q: hits) {
                        Rect r = q.toRect();
                        r.transform(ctm);
                        androidRects[i++] = r;
                    }
                    rectArray = androidRects;
                } else {
                    rectArray = null;
                }
            }
        } catch (Exception e) {

        }

        return rectArray;
    }

    /**
     * Renders up to PREFETCH_COUNT thumbnails just before start, then prepends them to the
     * adapter. Start 25 covers pages 15 to 24, and start 4 covers 0 to 3.
     */
    public final void prefetchPrevious(AtomicBoolean prevPending, int start) {
        if (recyclerView != null) {
            taskRunner.submit(new ViewWorker.ViewTask() {
                public SparseArray<Bitmap> bitmaps = new SparseArray<>(PREFETCH_COUNT);
                @Override
                public void execute() {
                    int s;
                    if (start - PREFETCH_COUNT < 0) {
                        s = 0;
                    } else {
                        s = start - PREFETCH_COUNT;
                    }
                    for (int i = s; i < start; i++) {
                        if (i >= pageCount) {
                            return;
                        }
                        Page page = getDocument().loadPage(i);
                        Matrix mat = AndroidDrawDevice.fitPageWidth(page, viewWidth / 12);
                        Bitmap bitmap = AndroidDrawDevice.drawPage(page, mat);

                        bitmaps.put(i, bitmap);
                    }
                }

                @Override
                public void run() {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) recyclerView.getAdapter();

                    if (adapter != null) {
                        adapter.prependBitmaps(bitmaps);
                        // prefetchEnd grows by the batch size, and prevPending is set true again
                        // so the listener may ask for more.
                        prefetchEnd = prefetchEnd + bitmaps.size();
                        prevPending.compareAndSet(false , true);
                    }
                }
            });
        }
    }

    /**
     * Extracts the text of the whole page, from the origin to the bottom-right corner of its
     * bounds.
     */
    public void copyPageText(int pageNumber) {
        Page page = document.loadPage(pageNumber);
        StructuredText text = page.toStructuredText();
        String data = text.copy(new Point(0,0), new Point(page.getBounds().x1, page.getBounds().y1));

    }


    /**
     * Flattens the outline tree depth first and prefixes titles with four spaces per level.
     * Chapter "A" with child "B" gives "A" then "    B". Untitled entries are skipped, but their
     * children are still visited.
     */
    public final void addOutlineItems(ArrayList<OutlineItem> items, Outline[] inputOutLine, String parentTitle) {
        for (Outline item : inputOutLine) {
            if (item.title != null) {
                items.add(new OutlineItem(parentTitle + item.title, item.page));
            }
            if (item.down != null) {
                String newParentTitle = parentTitle + "    ";
                addOutlineItems(items, item.down, newParentTitle);
            }
        }
    }

    public synchronized ArrayList<OutlineItem> buildOutline() {
        ArrayList<OutlineItem> items = new ArrayList<>();
        // A document with no outline loads it as null and lists nothing.
        if (outlines != null) {
            addOutlineItems(items, outlines, "");
        }
        return items;
    }

    /**
     * The local currentPage holds pageCount. For a valid index it renders the whole page at the
     * given width, keeping the aspect ratio, and returns null otherwise.
     */
    public Bitmap renderPageBitmap(int pageNumber, int width) {
        int currentPage = getCurrentPage();
        if (currentPage > 0
                && pageNumber < currentPage && pageNumber >= 0) {
            PointF size = getPageSize(pageNumber);
            // A 612 by 792 pt page at width 300 gives height (int)(300 / 612 × 792) = 388.
            int height = (int) (width / size.x * size.y);
            Bitmap bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Cookie cookie = new Cookie();
            renderPage(bitmap, pageNumber, width, height, 0, 0, cookie);
            return bitmap;
        }
        return null;
    }

    public StructuredText getStructuredText(int pageIndex) {
        return document.loadPage(pageIndex).toStructuredText();
    }

    /**
     * Returns quads covering all text from the origin to the bottom-right corner of the page
     * bounds.
     */
    public Quad[] highlightWholePage(int pageIndex) {
        Page page = document.loadPage(pageIndex);
        StructuredText text = page.toStructuredText();
        return text.highlight(new Point(0,0), new Point(page.getBounds().x1, page.getBounds().y1));
    }


    /**
     * Goes through loadPage2, so it also replaces page and drops displayList. The next renderPage
     * rebuilds the list.
     */
    public synchronized PointF getPageSize(int pageIndex) {
        loadPage2(pageIndex);
        return new PointF(pageWidth, pageHeight);
    }

    /**
     * In two-page mode the previous spread is previousIndex - 1 and previousIndex: currentPage 4
     * gives pages 2 and 3. currentPage 1 gives pages 0 and 1, where recycle stops.
     */
    public final void showPrevious() {
        // On the first page there is nothing before it, so the view's previous slot is cleared.
        final int previousIndex = currentPage - 1;
        if (previousIndex < 0) {
            pageView.setPrevious(null);
            return;
        }
        taskRunner.submit(new ViewWorker.ViewTask() {
            public PageRenderResult result;

            @Override
            public void execute() {
                if (twoPageMode) {
                    int left = Math.max(previousIndex - 1, 0);
                    // The left page is drawn at half width. The right page comes from
                    // loadPageBitmapWithLinks, whose links are shifted onto the right half.
                    result = PageRenderResult.merge(loadPageBitmap(left, viewWidth / 2),
                            loadPageBitmapWithLinks(left + 1, viewWidth / 2));
                } else {
                    result = getLoadedPageBitmap(previousIndex);
                }
            }

            @Override
            public void run() {
                pageView.setPrevious(result.bitmap);
            }
        });
    }

    /**
     * An index at or above pageCount or below 0 returns an empty result without touching the cache. A
     * load failure is logged, returns empty and caches nothing.
     */
    public final PageRenderResult loadPageBitmap(int pageNumber, int width) {
        if (pageNumber >= pageCount || pageNumber < 0)
            return PageRenderResult.empty();

        // The cache key is the page number. loadPageBitmapWithLinks keeps its shifted results
        // under their own keys, and a change of width or mode empties the cache.
        PageRenderResult cachedResult = pageCache.get(pageNumber);
        // Returns the cached object shared with earlier callers, not a copy.
        if (cachedResult != null) return cachedResult;

        try {
            Page page = document.loadPage(pageNumber);
            // Scales the page to the requested width in pixels.
            Matrix matrix = AndroidDrawDevice.fitPageWidth(page, width);
            Bitmap bitmap = AndroidDrawDevice.drawPage(page, matrix);
            Link[] links = page.getLinks();

            if (links != null) {
                // Link bounds are moved in place into the bitmap's pixel space, so taps on the
                // view can be matched against them.
                for (Link link : links)
                    link.bounds.transform(matrix);
            }

            PageRenderResult result = new PageRenderResult(bitmap, links);
            // A put into a full cache evicts the oldest entry, which recycles its bitmap unless it
            // is on screen.
            pageCache.put(pageNumber, result);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return PageRenderResult.empty();
        }
    }

    /**
     * The task captures currentPage when it is queued, but the label it writes reads the field
     * when it runs.
     */
    public final void showCurrentPage() {

        PageDisplayTask view = new PageDisplayTask(currentPage);

        taskRunner.submit(view);
    }

    public final PageRenderResult getLoadedPageBitmap(int number) {
        // Reads viewWidth once, then draws the page at that full width.
        int currentViewWidth = viewWidth;
        return loadPageBitmap(number, currentViewWidth);
    }

    /**
     * Queues the step after opening. It notifies the listener, lays out a reflowable document at
     * the view size in points, counts pages, and sets the first thumbnail batch end to
     * min(pageCount, PREFETCH_COUNT). The run step then shows the page and starts thumbnails.
     */
    public final void relayoutDocument() {
        taskRunner.submit(new ViewWorker.ViewTask() {
            @Override
            public void execute() {

                if (document == null)
                    return;

                try {
                    if (loadListener != null) {
                        loadListener.onDocumentLoaded(document);
                    }
                    reflowable = document.isReflowable();
                    if (reflowable)
                        document.layout(pageWidthPt, pageHeightPt, reflowEm);
                    pageCount = document.countPages();


                    prefetchEnd = pageCount <= PREFETCH_COUNT ? pageCount : PREFETCH_COUNT;
                } catch (Throwable e) {

                    // On failure the state becomes one page with currentPage 0, so the later steps
                    // work on a valid range.
                    document = null;
                    pageCount = 1;
                    currentPage = 0;
                    prefetchEnd = pageCount;

                    if (loadListener != null) {
                        loadListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void run() {
                // Out-of-range start pages fall back to 0. For example, searchText with page 99 on
                // a 20-page document opens page 0.
                if (currentPage < 0 || currentPage >= pageCount) {
                    currentPage = 0;
                }
                // The batch is offset by the start page: first batch 10 and currentPage 20 give
                // 30. With pageCount 25 it is clamped to 25.
                prefetchEnd = prefetchEnd + currentPage;
                // Limit prefetchEnd to be within bounds
                prefetchEnd = (prefetchEnd > pageCount) ? pageCount : prefetchEnd;

                documentLoaded = true;
                // The current page is queued before the thumbnail batch, so it renders first.
                showCurrentPage();

                prefetchBitmaps();

                if (loadListener != null) {
                    if (document != null) {
                        loadListener.onDocumentReady(document);
                        // The password check comes after onDocumentReady has handed the document
                        // to the listener.
                        if (document.needsPassword())
                            loadListener.onPasswordRequired();
                    } else {
                        loadListener.onLoadFailed();
                    }
                }
            }
        });
    }

    public final void showNext() {
        // In two-page mode the next pair starts two pages on. currentPage 4 gives next pages 6 and
        // 7.
        final int nextIndex = twoPageMode? currentPage + 2 : currentPage + 1;

        // Only an exact match with pageCount clears the next slot. An index further past the end
        // is still queued, and loadPageBitmap returns an empty result for it.
        if (nextIndex == pageCount) {
            pageView.setNext(null);
            return;
        }
        taskRunner.submit(new ViewWorker.ViewTask() {
            public PageRenderResult result;

            @Override
            public void execute() {
                if (twoPageMode) {
                    result = PageRenderResult.merge(loadPageBitmap(nextIndex, viewWidth / 2),
                            loadPageBitmapWithLinks(nextIndex + 1, viewWidth / 2));
                } else {
                    result = getLoadedPageBitmap(nextIndex);
                }
            }

            @Override
            public void run() {
                // pageView may have been set to null by cancelRender since the task was queued.
                if (pageView != null) {
                    pageView.setNext(result.bitmap);
                }
            }
        });
    }


    /**
     * Renders the thumbnails from start up to start + PREFETCH_COUNT - 1, stopping at the last
     * page. They are appended to the adapter, and prefetchEnd grows by their count. With start 30
     * and pageCount 35, pages 30 to 34 are drawn.
     */
    public final void prefetchNext(AtomicBoolean nextPending, int start) {
        if (recyclerView != null) {
            taskRunner.submit(new ViewWorker.ViewTask() {
                public SparseArray<Bitmap> bitmaps = new SparseArray<>(PREFETCH_COUNT);
                @Override
                public void execute() {
                    for (int i = start; i < start + PREFETCH_COUNT; i++) {
                        if (i >= pageCount) {
                            return;
                        }
                        Page page = getDocument().loadPage(i);
                        Matrix mat = AndroidDrawDevice.fitPageWidth(page, viewWidth / 12);
                        Bitmap bitmap = AndroidDrawDevice.drawPage(page, mat);

                        bitmaps.put(i, bitmap);
                    }
                }

                @Override
                public void run() {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) recyclerView.getAdapter();
                    if (adapter == null) {
                        // Without an adapter the batch is discarded, but nextPending is still set
                        // back so scrolling can request again.
                        nextPending.compareAndSet(false, true);
                        return;
                    }
                    adapter.appendBitmaps(bitmaps);
                    prefetchEnd = prefetchEnd + bitmaps.size();
                    nextPending.compareAndSet(false, true);

                }
            });
        }
    }

    /**
     * Clamps the index into 0..pageCount-1 (pageCount 5: 7 becomes 4, -2 becomes 0). currentPage
     * is left as it is, so loading another page's size or bitmap doesn't move the current page.
     */
    public final synchronized void loadPage2(int pageNumber) {

        pageNumber = pageNumber > (pageCount-1) ? (pageCount-1) : pageNumber < 0 ? 0 : pageNumber;

        // The previous page and its display list are destroyed first, to release their native
        // memory before the new page loads.
        if (page != null)
            page.destroy();
        page = null;


        if (displayList != null)
            displayList.destroy();

        // pageView is used without a null check, so a view must be attached here.
        pageView.clearOverlay();

        displayList = null;

        page = document.loadPage(pageNumber);
        Rect b = page.getBounds();
        // Size in points, from the page bounds.
        pageWidth = b.x1 - b.x0;
        pageHeight = b.y1 - b.y0;

    }

    /**
     * Renders a page to sit on the right half of a pair. It works like loadPageBitmap, but link
     * bounds are also shifted right by half the view width and results are cached under a negative
     * key.
     */
    public final PageRenderResult loadPageBitmapWithLinks(int pageNumber, int width) {

        if (pageNumber >= pageCount || pageNumber < 0)
            return PageRenderResult.empty();

        // Right-hand pages are cached under -1 - pageNumber, apart from loadPageBitmap's entries.
        int key = -1 - pageNumber;
        // Page 0 maps to key -1 and page 3 to -4, so these keys never meet loadPageBitmap's
        // non-negative keys.
        PageRenderResult cachedResult = pageCache.get(key);
        if (cachedResult != null) return cachedResult;

        try {
            Page page = document.loadPage(pageNumber);
            Matrix matrix = AndroidDrawDevice.fitPageWidth(page, width);
            Bitmap bitmap = AndroidDrawDevice.drawPage(page, matrix);
            Link[] links = page.getLinks();

            if (links != null) {
                for (Link link : links) {
                    link.bounds.transform(matrix);
                    // With viewWidth 1080, a link at x0 50 moves to 590 on the merged spread.
                    link.bounds.x0+=(viewWidth / 2);
                    link.bounds.x1+=(viewWidth / 2);
                }
            }


            PageRenderResult result = new PageRenderResult(bitmap, links);
            pageCache.put(key, result);

            return result;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return PageRenderResult.empty();
        }
    }

    /**
     * Drops pending tasks, empties the cache (recycling bitmaps not on screen) and detaches the
     * thumbnail adapter and its scroll listeners. documentLoaded stays false until
     * relayoutDocument runs again.
     */
    public final void resetView() {
        if (taskRunner.isRunning()) {
            taskRunner.clearTasks();
        }
        documentLoaded = false;
        if (pageCache != null) {
            pageCache.evictAll();
        }


        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.clearOnScrollListeners();
        }

    }

    /**
     * Watches thumbnail scrolling and asks the controller for the next or previous batch. Each
     * pending flag is true while no request in that direction is outstanding: it is cleared when a
     * request is queued and set again by the task's run step.
     */
    public static class PageScrollListener extends RecyclerView.OnScrollListener{
        /**
         * Held weakly, so the listener does not keep the controller alive.
         */
        public final WeakReference<PdfDocumentController> controller;
        public final int pageCount;
        public RecyclerView.LayoutManager layoutManager;
        public ThumbnailAdapter adapter;
        public int firstVisibleItem;
        public int lastVisibleItem;
        /**
         * The adapter's insert index, used as the start page of the next forward batch.
         */
        public int lastPrefetchedPage;
        /**
         * The adapter's page offset. It must be non-zero before a backward batch is requested, and
         * it is used as that batch's start.
         */
        public int itemCount;
        public volatile AtomicBoolean nextPending, prevPending;

        public PageScrollListener(PdfDocumentController controller, int pageCount) {
            this.controller = new WeakReference<>(controller);
            this.pageCount = pageCount;
            prevPending = new AtomicBoolean(true);
            nextPending = new AtomicBoolean(true);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            layoutManager = recyclerView.getLayoutManager();
            adapter = (ThumbnailAdapter) recyclerView.getAdapter();
            itemCount = adapter.getPageOffset();
            lastPrefetchedPage = adapter.getInsertIndex(); // Last prefetched page
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                // For a staggered grid, the position from the last span stands for the first and
                // last visible items.
                firstVisibleItem = firstPositions[(firstPositions.length) - 1];
                int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                lastVisibleItem = lastPositions[(lastPositions.length) - 1];
            }

            // A forward batch is requested only when none is pending, more pages remain past the
            // last prefetched one, and the scroll is not moving backwards.
            if (nextPending.get() && firstVisibleItem < pageCount && lastPrefetchedPage != pageCount && dx >= 0) {
                // The loading item is posted, so the adapter is changed after this scroll callback
                // returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addLoadingItem();
                    }
                });
                prefetchNextPages();
            }
            // A backward batch is requested when the list is at its first two items, earlier pages
            // are missing, and the scroll is not moving forwards.
            if (prevPending.get() && lastVisibleItem <= 1 && itemCount != 0 && dx <= 0) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addLoadingItem();
                    }
                });
                prefetchPreviousPages();
            }
        }

        public final void prefetchNextPages() {
            // The flag is cleared before queueing, so further scroll events don't queue duplicate
            // batches.
            nextPending.compareAndSet(true , false);
            controller.get().prefetchNext(nextPending, lastPrefetchedPage);
            // Prefetch next set of pages
        }

        public final void prefetchPreviousPages() {
            prevPending.compareAndSet(true , false);
            controller.get().prefetchPrevious(prevPending, itemCount);
            // Prefetch previous set of pages
        }
    }

    /**
     * Draws the page at pageIndex in execute. Its run step shows the result, updates the label,
     * listener and thumbnail selection, then queues the previous and next pages.
     */
    public class PageDisplayTask extends ViewWorker.ViewTask {

        public PageRenderResult bitmap;
        public final int pageIndex;

        public PageDisplayTask(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void execute() {
            try {
                if (twoPageMode) {
                    loadFacingPages();
                } else {
                    loadSinglePage();
                }
            } catch (Exception e) {
                // Any failure gives an empty result, so run clears the page instead of drawing.
                bitmap = PageRenderResult.empty();
            }
        }

        public final void loadSinglePage() {
            bitmap = getLoadedPageBitmap(pageIndex);
        }

        public final void loadFacingPages() {
            // The left page at pageIndex and the right page at pageIndex + 1 are each drawn at
            // half the view width.
            bitmap = PageRenderResult.merge(loadPageBitmap(pageIndex, viewWidth / 2),
                    loadPageBitmapWithLinks(pageIndex + 1, viewWidth / 2));
        }

        @Override
        public void run() {
            if (bitmap != null && bitmap.bitmap != null && pageView != null) {
                pageView.setPageBitmap(
                        bitmap.bitmap, searchHighlighted, bitmap.links);

                if (pageLabel != null) {
                    if (twoPageMode) {
                        // With currentPage 4 of 10 in two-page mode, the label reads "5-6/10".
                        pageLabel.setText((currentPage + 1) + "-" + (currentPage + 2) + "/" + pageCount);

                    } else {
                        pageLabel.setText((currentPage + 1) + "/" + pageCount);
                    }
                }
                if (loadListener != null)
                    loadListener.onPageChanged(currentPage);

                if (recyclerView != null) {
                    ThumbnailAdapter adapter = (ThumbnailAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        // A currentPage of -1 is reported to the adapter as 0.
                        adapter.setCurrentPage(currentPage == -1 ? 0 : currentPage);
                    }
                }


                // Neighbours are queued only after the visible page is shown, so they render
                // behind it.
                showPrevious();
                showNext();
            } else if (pageView != null) {
                pageView.clearPage();
            }
            // The highlight flag applies to one display only, whatever the outcome.
            searchHighlighted = false;
        }
    }


}
