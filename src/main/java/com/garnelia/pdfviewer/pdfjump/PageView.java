/*
 * Shows one rendered PDF page bitmap from a DocumentSource and lets the user swipe between pages,
 * zoom, pan, fling, follow links and select text. Touches go through onTouchEvent either to the
 * selection methods (annotation mode) or to the two gesture detectors, whose listeners call static
 * forwarders. Those forwarders update shared state: scrollX/scrollY pan inside a zoomed page,
 * scrollOffsetX/Y shift the page during a swipe, and pageWidth/pageHeight are the bitmap size
 * times zoom. onDraw clamps that state and draws the page, its neighbours, a background-rendered
 * zoom tile, links, search hits and per-page highlights. openDocumentAt must run first to create
 * the core that most methods call.
 */
package com.garnelia.pdfviewer.pdfjump;

import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.garnelia.pdfviewer.common.bean.HighlightBean;
import com.garnelia.pdfviewer.common.bean.OutlineItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ads4.BackgroundExecutor;
import app.ads4.ColorPrefs;
import app.ads4.RegionListener;

import app.docs.ext.ColorPresets;
import android.util.TypedValue;

import android.animation.AnimatorListenerAdapter;
import app.pdf.view.DocumentLoadListener;
import app.pdf.view.DocumentSource;
import app.pdf.view.BitmapUtils;
import app.pdf.view.PageViewFactory;
import app.pdf.view.PageViewListener;
import app.pdf.view.PdfDocumentController;
import app.pdf.view.SampleDocumentSource;
import app.pdf.view.SearchHit;

public class PageView extends FrameLayout {
    // 页面放大倍数 极限值
    public float maxZoom = 5.0F;

    // 最小缩放，也就是默认的尺寸 pageView缩放
    public float minZoom = 1f;

    // 双击缩放的倍率
    public float doubleTapZoom = 2f;

    // 滚动方向
    public int moveOrientation = 1;

    public ProgressBar loadingBar;
    /**
     * While true, onDraw shows only the background and the centered progress bar; setPageBitmap
     * and clearPage set it back to false.
     */
    public boolean loading;

    /**
     * The page on screen at zoom 1 size; drawing, zooming, panning and flinging do nothing without
     * it. previousBitmap and nextBitmap are only drawn beside it while a swipe offset is non-zero.
     */
    public Bitmap currentBitmap;
    public Bitmap nextBitmap;
    public Bitmap previousBitmap;

    public Link[] links; // currentPage's links
    /**
     * Rectangles drawn in the page's transform with searchPaint, and only while hasSearchResults
     * is also true.
     */
    public Rect[] searchResults;
    public boolean hasSearchResults; // if has search action
    public Paint linkPaint;
    public Paint highlightPaint;
    public Paint underlinePaint;
    public Paint deleteLinePaint;
    public Paint searchPaint;
    /**
     * Carries the color filter from setPageColorMode to every page, neighbour and overlay bitmap
     * that onDraw draws.
     */
    public Paint pageImagePaint;//页面适配，如暗黑模式、阅读模式
    public Paint markerPaint;
    /**
     * Two diagonal strokes, from (-100,-100) to (100,100) and from (100,-100) to (-100,100), built
     * in init alongside markerPaint.
     */
    public Path crossPath;

    /**
     * View-sized buffer for the high-zoom tile, created once by refreshZoomedTile and reused by
     * each tile render; onSizeChanged and clearPage drop it.
     */
    public Bitmap zoomBitmap = null;
    /**
     * When set, onDraw draws it untransformed at the view's top-left over the page; after a tile
     * render it is the zoomBitmap instance itself.
     */
    public Bitmap overlayBitmap = null;
    public boolean overlayLoaded = false;
    /**
     * Page index to hit rectangles already mapped into view pixels by the fit-width matrix; arrays
     * only grow by copying, and addSelection can leave null slots that drawHighlights skips.
     */
    public HashMap<Integer, SearchHit[]> pageHighlights = new HashMap<>();

    /**
     * Routes touches to text selection instead of the gesture detectors.
     */
    public boolean annotationMode = false;
    public float lastTouchX, lastTouchY;
    /**
     * When false, onTouchEvent returns false at once so this view consumes no touches.
     */
    public boolean touchEnabled = true;


    /**
     * Set by clearPage and reset by setPageBitmap.
     */
    public boolean pageCleared;
    public DocumentSource core;

    public int pageWidth;
    public int pageHeight;

    /**
     * Last size from onSizeChanged; page clamping, centering and swipe thresholds use these rather
     * than getWidth/getHeight.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Twice pageHeight, set in setPageBitmap; it is the travel of a forward vertical flip for a
     * page shorter than the view and of every backward vertical flip.
     */
    public int verticalFlipLimit;
    public boolean doublePage;//双页模式
    public boolean nightMode = false;

    public Scroller scroller;
    /**
     * Current scale of currentBitmap; zoomAt keeps it within minZoom..maxZoom, while init sets it
     * straight to 1.
     */
    public float zoom;

    public boolean showLinks;

    public int pendingPage = 0;

    /**
     * Pan position in zoomed pixels; onDraw clamps it to 0..page size minus view size, or forces
     * it to 0 on an axis where the page fits.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Live swipe offset of the current page, applied after the zoom scale in onDraw; dragPage sets
     * it, flip and snap-back animations drive it, and zooming, panning and new pages reset it to
     * 0.
     */
    public float scrollOffsetX;
    public float scrollOffsetY;
    /**
     * Anchor of an annotation-mode gesture, used as the fixed start of every selection rectangle
     * until the finger lifts.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * A third of the view width, set in onSizeChanged together with its negative copy.
     */
    public float swipeThreshold;
    public float swipeThresholdNeg;

    /**
     * Fill used by onDraw when the view has no background drawable and nightMode is off.
     */
    public int backgroundColor;

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public PageViewListener motionListener;
    public RegionListener highlightCallback;
    // thumbnail preview
    public RecyclerView thumbnailView;
    public AppCompatTextView pageNumberView;
    public PageViewFactory thumbnailAdapter;

    public DocumentLoadListener loadListener;
    public float pdfPageWidth;
    public float pdfPageHeight;
    public Point selectionStart; // 选段开始位置
    public Point selectionEnd;   // 选段结束位置
    /**
     * Bounding box of the selected text in PDF units, grown by addSelection; startSelection resets
     * it to these values so the first hit replaces them.
     */
    public float selectionMinX = Float.MAX_VALUE;
    public float selectionMinY = Float.MAX_VALUE;
    public float selectionMaxX = 0f;
    public float selectionMaxY = 0f;

    /**
     * HighlightBean records that setHighlights and reloadHighlights turn into pageHighlights
     * entries; addHighlight appends here without drawing anything.
     */
    public List<HighlightBean> highlights = new ArrayList<>();

    /**
     * highlightsSet marks that setHighlights has run once, after which it rebuilds only for a
     * shorter list; refreshing hides all highlights in drawHighlights while a rebuild runs.
     */
    public boolean highlightsSet = false;
    public boolean refreshing = false;

    /**
     * Background render job for the zoom tile; page index, zoomed size and scroll position are
     * captured at creation, so later panning does not change what this job draws.
     */
    public class RenderTask implements Callable<Bitmap> {
        public Bitmap bitmap;
        public int pageIndex;

        public int pageWidth;
        public int pageHeight;

        public int scrollX;
        public int scrollY;

        public RenderTask(Bitmap bitmap, int pageIndex, int pageWidth, int pageHeight, int scrollX, int scrollY) {
            this.bitmap = bitmap;
            this.pageIndex = pageIndex;
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
            this.scrollX = scrollX;
            this.scrollY = scrollY;
        }

        @Override
        public Bitmap call() throws Exception {
            // Draws the page into the given bitmap, then returns that same instance, which
            // onSuccess compares with zoomBitmap.
            core.renderPage(bitmap, pageIndex, pageWidth, pageHeight, scrollX, scrollY, null);
            return bitmap;
        }
    }

    /**
     * The duplicate check goes through HighlightBean.equals via List.contains; a duplicate returns
     * false and adds nothing. The change does not reach the screen until setHighlights or
     * reloadHighlights rebuilds pageHighlights.
     */
    public boolean addHighlight(HighlightBean highlightBean) {
        if (!highlights.contains(highlightBean)) {
            highlights.add(highlightBean);
            return true;
        }
        return false;
    }

    /**
     * Removes only the entry keyed by getCurrentPage(); the HighlightBean list is unchanged, so a
     * later rebuild brings these marks back.
     */
    public void clearPageHighlights() {
        pageHighlights.remove(getCurrentPage());
        invalidate();
    }

    /**
     * Zoomed page bounds with the origin at 0,0, ignoring scroll and centering.
     */
    public RectF getCurrentPageRectF() {
        return new RectF(0, 0, pageWidth, pageHeight);
    }

    /**
     * Runs on scroll gestures at minimum zoom. The offsets are the total finger travel since the
     * gesture's first event, not the latest step: a press at x=100 now at x=40 gives scrollOffsetX
     * -60. Setting dragging lets onTouchEvent decide on ACTION_UP whether to flip or snap back,
     * and keeps refreshZoomedTile from rendering meanwhile.
     */
    public final void dragPage(MotionEvent dragStartEvent, MotionEvent currentEvent, float dx, float dy) {
        if (currentBitmap == null) return;  //must have currentPage

        dragging = true;
        clearOverlay();
        scrollOffsetX = currentEvent.getX() - dragStartEvent.getX();
        scrollOffsetY = currentEvent.getY() - dragStartEvent.getY();
        // When the page height differs from the view height, scrollY also moves by this step dy;
        // onDraw clamps the result.
        if (viewHeight != pageHeight) {
            // 判断是否能滑动
            scrollY = (int) (scrollY + dy);
        }
        invalidate();
    }

    /**
     * Requires an open document, since core goes through BitmapUtils.checkNotNull before the
     * option name and flag are passed to saveAs.
     */
    public void setDocumentOption(String paramters, boolean value) {
        BitmapUtils.checkNotNull(core).saveAs(paramters, value);
    }

    /**
     * False when no document is open; otherwise the core's cache answers.
     */
    public boolean isPageAvailable(int index) {
         return core != null && core.isPageCached(index);
    }

    /**
     * 高亮：0 下划线：1  删除线：2
     * 添加高亮
     *
     * */
    public final void addHighlightRects(int pageNum, int type, int color,
                                   float x1, float y1, float x2, float y2) {
        // Finds the text quads between the two points in PDF units, maps each to view pixels and
        // appends them as hits for that page. With existing hits the array grows by copying: 3 old
        // hits and 2 quads give a 5-slot array with the new hits at slots 3 and 4. Returns early
        // without a core or page; otherwise it ends by clearing refreshing, even when no quads
        // were found.
        if (core == null) {
            return;
        }
        Quad[] quads = core.getTextQuads( pageNum, new Point(x1, y1),  new Point(x2, y2));
        Page page = core.getDocument().loadPage(pageNum);
        if (page == null) {
            return;
        }
        // The same matrix addSelection uses, so both kinds of hit share one space: page units
        // scaled to fill getWidth().
        Matrix ctm = AndroidDrawDevice.fitPageWidth(page, getWidth());
        if (quads != null && quads.length > 0) {
            SearchHit[] searchHits = pageHighlights.get(pageNum);
            SearchHit[] _searchHits = null;
            int index = 0;
            if (searchHits == null) {
                _searchHits = new SearchHit[quads.length];
                // The new array is stored before it is filled, and the hits land in it in place.
                pageHighlights.put(pageNum, _searchHits);
            } else {
                _searchHits = new SearchHit[quads.length + searchHits.length];
                System.arraycopy(searchHits, 0, _searchHits, 0, searchHits.length);
                index = searchHits.length;
                pageHighlights.put(pageNum, _searchHits);
            }
            for (Quad quad : quads) {
                Rect rect = quad.toRect();
                rect.transform(ctm);
                _searchHits[index] = new SearchHit(rect, type, color);
                index += 1;
            }
            pageHighlights.put(pageNum, _searchHits);
            // Only the visible page needs a redraw.
            if (getCurrentPage() == pageNum)
                invalidate();
        }
        refreshing = false;
    }

    /**
     * Both return the mode now in effect: true after beginning, false after ending.
     */
    public boolean beginAnnotation() {
        annotationMode = true;
        return true;
    }

    public boolean endAnnotation() {
        annotationMode = false;
        return false;
    }

    /**
     * Renders a sharper view-sized tile only when zoom is above 2 in single-page mode, with no
     * swipe in progress and any fling finished; in every other case the overlay is dropped so a
     * stale tile is not drawn out of place. At zoom 1.5 the overlay is cleared; at zoom 3 on a
     * settled page a tile is requested.
     */
    public void refreshZoomedTile() {
        if (getZoom() > 2 && !doublePage && !dragging && scroller != null && scroller.isFinished()) {
            if (zoomBitmap == null) {
                // 先基于同尺寸等比例放大 再基于放大后的尺寸 设置一个放大的bitmap  用于查看局部放大图
                zoomBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }

            // The current page, zoomed size and scroll are passed by value, so the tile matches
            // the view at the moment of the request.
            BackgroundExecutor.Companion.getInstance().executeCallable(
                    new RenderTask(zoomBitmap, getCurrentPage(), (int) pageWidth, (int) pageHeight, (int) scrollX, (int) scrollY),
                    new BackgroundExecutor.ResultCallback<Bitmap>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // RenderTask returns the bitmap it was given, so the overlay is the
                            // zoomBitmap instance itself; a tile whose bitmap was dropped meanwhile
                            // is ignored.
                            if (bitmap != zoomBitmap) {
                                return;
                            }
                            overlayBitmap = bitmap;
                            invalidate();
                        }

                        @Override
                        public void onError(@Nullable Exception e) {

                        }
                    }
            );
        } else {
            clearOverlay();
        }
    }

    /**
     * The canvas is not used; true makes onDraw stop after the background.
     */
    public final boolean isBitmapMissing(Canvas canvas) {
        if (currentBitmap == null) {
            return true;
        }
        return false;
    }

    /**
     * Runs inside onDraw's translated and zoom-scaled canvas, with the swipe offset of the active
     * axis so marks move with the page; draws nothing while refreshing. The value from getPage()
     * picks the mark: 1 a line along the bottom edge, 2 a line through the vertical middle, 0 a
     * filled rectangle, any other value nothing. For a rectangle from y0=100 to y1=120 the middle
     * line sits at 110.
     */
    public final void drawHighlights(Canvas canvas, float scrollOffsetX, float scrollOffsetY) {
        SearchHit[] searchHits = pageHighlights.get(getCurrentPage());
        if (searchHits != null && !refreshing) {//not necessary has page highlights sentences
            for (SearchHit searchHit : searchHits) {
                if (searchHit == null) {
                    continue;
                }
                Rect rect = searchHit.getRect();
                if (rect == null) {
                    continue;
                }
                if (searchHit.getPage() == 1) {//下划线
                    canvas.drawLine(rect.x0 + scrollOffsetX, rect.y1 + scrollOffsetY, rect.x1 + scrollOffsetX, rect.y1 + scrollOffsetY, underlinePaint);
                } else if (searchHit.getPage() == 2) {//删除线
                    canvas.drawLine(rect.x0 + scrollOffsetX, rect.y1 + scrollOffsetY - (rect.y1 - rect.y0) / 2, rect.x1 + scrollOffsetX, rect.y1 + scrollOffsetY - (rect.y1 - rect.y0) / 2, deleteLinePaint);
                } else if (searchHit.getPage() == 0) {//卡通笔划线，这里直接划矩形
                    canvas.drawRect(rect.x0 + scrollOffsetX, rect.y0 + scrollOffsetY, rect.x1 + scrollOffsetX, rect.y1 + scrollOffsetY, highlightPaint);
                }
            }
        }
    }

    /**
     * True from the first dragPage of a gesture until ACTION_UP handles the flip or snap-back.
     */
    public boolean dragging;

    /**
     * Needs an open document.
     */
    public boolean authenticate(String password) {
        return core.authenticate(password);
    }

    /**
     * Shows or hides the progress bar; the canvas is not used. Returning true tells onDraw to stop
     * after the background.
     */
    public final boolean updateLoadingIndicator(Canvas canvas) {
        if (loading) {
            loadingBar.setVisibility(VISIBLE);
            return true;
        }
        loadingBar.setVisibility(GONE);
        return false;
    }

    /**
     * True when the current page has an entry, even if all its slots are null.
     */
    public boolean hasPageHighlights() {
        return pageHighlights.get(getCurrentPage()) != null;
    }

    public boolean isAnnotationMode() {
        return annotationMode;
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    /**
     * Receives gesture callbacks and forwards them to the page view through the static helpers.
     */
    public static class GestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
        /**
         * Kept so a new double tap cancels a zoom animation still running from the previous one.
         */
        public ValueAnimator zoomAnimator;
        public PageView pageView;

        public GestureListener(PageView pageView) {
            this.pageView = pageView;
        }

        /**
         * Stops any fling as soon as a finger touches; returning true lets the detector keep
         * reporting the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            pageView.scroller.forceFinished(true);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        /**
         * Fires on every tap release, including the first tap of a double tap, and checks for a
         * link under the finger.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            tapFrom(pageView, e);
            return true;
        }


        /**
         * At exactly minZoom the movement becomes a page swipe through dragPage; once zoomed it
         * pans inside the page through scrollBy.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (pageView.zoom == pageView.minZoom) {
                dragFrom(pageView, e1, e2, distanceX, distanceY);
            } else {
                panFrom(pageView, e1, e2, distanceX, distanceY);
            }
            return true;
        }

        /**
         * Toggles drawing of the link rectangles.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            toggleLinksFor(pageView);
        }

        /**
         * Forwarded at any zoom; fling() limits the motion to the pannable range.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            flingFrom(pageView, e1, e2, velocityX, velocityY);
            return true;
        }

        /**
         * Zooms about the tap point: from zoom 1 to doubleTapZoom 2, and from any other zoom, such
         * as 1.7, back to minZoom. Each animation frame calls zoomAt with the same focus, so the
         * tapped point stays under the finger over the 200 ms.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 缩放到两倍，之后取消  再就是两倍缩放到1倍
            float targetZoom = pageView.zoom == pageView.minZoom ? pageView.doubleTapZoom : pageView.minZoom;
            pageView.clearOverlay();
            if (zoomAnimator != null && zoomAnimator.isRunning()) {
                zoomAnimator.cancel();
            }

            zoomAnimator = ValueAnimator.ofFloat(pageView.zoom, targetZoom);
            zoomAnimator.setDuration(200);
            zoomAnimator.setInterpolator(new FastOutSlowInInterpolator());
            zoomAnimator.addUpdateListener(animation -> {
                float factor = (float) animation.getAnimatedValue();
                zoomAtFrom(pageView, e.getX(), e.getY(), factor);
            });
            zoomAnimator.start();
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        /**
         * Fires only when no second tap follows, so a double tap does not also toggle the
         * thumbnails.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleThumbnailsFor(pageView);
            return true;
        }
    }

    /**
     * Handles pinch zoom about the fingers' focus point.
     */
    public static class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        public PageView pageView;

        public ScaleListener(PageView pageView) {
            this.pageView = pageView;
        }

        /**
         * The detector's factor is relative to the previous event, so it multiplies the current
         * zoom: zoom 2 and factor 1.1 give 2.2. Only the upper bound is applied here; zoomAt
         * applies the lower one too.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newZoom = detector.getScaleFactor() * pageView.zoom;
            if (newZoom > PageView.getMaxZoom(pageView)) newZoom = PageView.getMaxZoom(pageView);
            zoomAtFrom(pageView, detector.getFocusX(), detector.getFocusY(), newZoom);
            return true;
        }

        /**
         * A tile rendered for the old scale would be misplaced, so it is dropped while pinching
         * and onScaleEnd asks for a new one.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            pageView.clearOverlay();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            pageView.refreshZoomedTile();
        }
    }

    /**
     * These static helpers let the nested listeners reach the view's methods and fields; the
     * setters return the value just stored.
     */
    public static void flingFrom(PageView pageView, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        pageView.fling(e1, e2, velocityX, velocityY);
    }

    public static void panFrom(PageView pageView, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        pageView.scrollBy(e1, e2, distanceX, distanceY);
    }

    public static void zoomAtFrom(PageView pageView, float focusX, float focusY, float newZoom) {
        pageView.zoomAt(focusX, focusY, newZoom);
    }

    public static float getScrollOffsetX(PageView pageView) {
        return pageView.scrollOffsetX;
    }

    public static float setScrollOffsetX(PageView pageView, float scrollOffsetX) {
        pageView.scrollOffsetX = scrollOffsetX;
        return pageView.scrollOffsetX;
    }

    public static float getScrollOffsetY(PageView pageView) {
        return pageView.scrollOffsetY;
    }

    public static float setScrollOffsetY(PageView pageView, float scrollOffsetY) {
        pageView.scrollOffsetY = scrollOffsetY;
        return pageView.scrollOffsetY;
    }

    public static Bitmap setOverlayBitmap(PageView pageView, Bitmap overlayBitmap) {
        pageView.overlayBitmap = overlayBitmap;
        return pageView.overlayBitmap;
    }

    public static void dragFrom(PageView pageView, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        pageView.dragPage(e1, e2, distanceX, distanceY);
    }

    public static void tapFrom(PageView pageView, MotionEvent e) {
        pageView.handleTap(e);
    }

    public static float getMaxZoom(PageView pageView) {
        return pageView.maxZoom;
    }

    /**
     * The detectors are built before init and hold listeners bound to this view. In the layout
     * editor core is a SampleDocumentSource so the preview can draw; at run time core stays null
     * until openDocumentAt.
     */
    public PageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        if (this.isInEditMode()) {
            core = new SampleDocumentSource(this);
        }
        // Replaces the field's initial maxZoom.
        maxZoom = ColorPresets.getSwatchSize(context);
        init(context);
    }

    public static DocumentSource getRenderer(PageView pageView) {
        return pageView.core;
    }


    public static void toggleLinksFor(PageView pageView) {
        pageView.toggleLinkDisplay();
    }

    public static void toggleThumbnailsFor(PageView pageView) {
        pageView.toggleThumbnailView();
    }

    public static float getDoubleTapZoom(PageView pageView) {
        return pageView.doubleTapZoom;
    }

    public static float getMinZoom(PageView pageView) {
        return pageView.minZoom;
    }

    /**
     * Adds the hidden, centered progress bar as a child view and sets up the scroller, zoom 1,
     * zero swipe offsets and the paints. The underline and strike-line widths are given as 1 dp
     * and 2 dp and converted to pixels with the display metrics.
     */
    public final void init(Context context) {
        loadingBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        loadingBar.setVisibility(GONE);
        // The indeterminate drawable is multiplied with opaque white.
        loadingBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
        loadingBar.setLayoutParams(layoutParams);
        this.addView(loadingBar);
        loading = false;
        scroller = new Scroller(context);
        zoom = 1f;

        linkPaint = new Paint();
        linkPaint.setARGB(125, 0xFF, 0, 0);//红色链接

        searchPaint = new Paint();
        searchPaint.setARGB(125, 0x41, 0x69, 0xE1);//蓝色搜索结果
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        backgroundColor = Color.parseColor("#EAEEED");
        pageImagePaint = new Paint();
        pageImagePaint.setAntiAlias(true);
        pageImagePaint.setFilterBitmap(true);
        pageImagePaint.setDither(true);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);

        underlinePaint = new Paint();
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));

        deleteLinePaint = new Paint();
        deleteLinePaint.setAntiAlias(true);
        deleteLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        deleteLinePaint.setStrokeCap(Paint.Cap.ROUND);

        markerPaint = new Paint();
        markerPaint.setARGB(255, 255, 80, 80);
        markerPaint.setStrokeWidth(5);
        markerPaint.setStyle(Paint.Style.STROKE);
        crossPath = new Path();
        crossPath.moveTo(-100, -100);
        crossPath.lineTo(100, 100);
        crossPath.moveTo(100, -100);
        crossPath.lineTo(-100, 100);
        dragging = false;

        hasSearchResults = false;

        loadListener = null;
    }

    /**
     * Starts loading a document at the given page index. Old bitmaps are dropped and the old
     * core's rendering is cancelled before a new PdfDocumentController replaces it. The context
     * must be an Activity, since the screen density is read through its window manager. Views,
     * adapter and placeholder size go to the new core, then core.searchText receives the path and
     * page.
     */
    public void openDocumentAt(String path, int page) {
        loading = true;
        currentBitmap = null;
        nextBitmap = null;
        previousBitmap = null;
        invalidate();
        if (core != null) {
            core.cancelRender();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        core = new PdfDocumentController(metrics.densityDpi, this);
        core.setTitleView(pageNumberView);
        // Before the first layout viewWidth and viewHeight are 0; onSizeChanged repeats this call
        // with the real size.
        core.renderPlaceholder(viewWidth, viewHeight);
        core.setThumbnailList(thumbnailView);
        core.setPageViewFactory(thumbnailAdapter);
        // The double-page flag is what core.setNightMode receives, here and in
        // setDoublePageEnable.
        core.setNightMode(doublePage);
        core.searchText(path, page);

    }

    /**
     * Opens at page index 0.
     */
    public void openDocument(String path) {
        openDocumentAt(path, 0);
    }

    /**
     * The first call replaces the stored list and rebuilds pageHighlights from it. Later calls
     * rebuild only when the new list is shorter, for example 4 given against 5 stored; a longer or
     * same-size list returns unchanged. refreshing is set around each rebuild so drawHighlights
     * skips partial data.
     */
    public void setHighlights(List<HighlightBean> list) {
        if (highlightsSet) {
            // 只有高亮减少时才重新计算
            if (list.size() < highlights.size()) {
                highlights.clear();
                pageHighlights.clear();
                highlights.addAll(list);
                refreshing = true;
                for (int i = 0, len = highlights.size(); i < len; i++) {
                    HighlightBean item = highlights.get(i);
                    addHighlightRects(item.getPage(), item.getType(), item.getColor(), item.getStartX(), item.getStartY(), item.getEndX(), item.getEndY());
                }
                refreshing = false;
            }
            return;
        }
        highlights.clear();
        highlights.addAll(list);
        pageHighlights.clear();
        highlightsSet = true;
        refreshing = true;
        for (int i = 0, len = highlights.size(); i < len; i++) {
            HighlightBean item = highlights.get(i);
            addHighlightRects(item.getPage(), item.getType(), item.getColor(), item.getStartX(), item.getStartY(), item.getEndX(), item.getEndY());
        }
        refreshing = false;
    }

    /**
     * Animates the swipe offset one page length past the current page and asks the core to
     * clearCache once the offset lands exactly on the target. Duration scales with the distance
     * left: pageWidth 1000 and offset -400 give (1000-400)/1000×200 = 120 ms.
     */
    public void flipToNext() {
        if (motionListener != null) {
            motionListener.onViewRefresh();
        }
        if (moveOrientation == 0) {
            float cur = getScrollOffsetX(this);
            ValueAnimator animator = ValueAnimator.ofFloat(cur, -pageWidth);
            long err = (long) ((pageWidth + cur) / pageWidth * 200);
            animator.setDuration(err);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setScrollOffsetX(PageView.this, (float) animation.getAnimatedValue());
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The exact comparison holds after a full run, because the last update sets
                    // the end value; a cancelled animation leaves another value and skips
                    // clearCache.
                    if (getScrollOffsetX(PageView.this) == -pageWidth) {
                        BitmapUtils.checkNotNull(getRenderer(PageView.this)).clearCache();
                    }

                }
            });
            animator.start();
        } else {
            // A page shorter than the view travels to -verticalFlipLimit, twice its height:
            // pageHeight 800 and offset -200 give target -1600 and (1600+200)/800×200 = 450 ms.
            if (pageHeight < this.viewHeight) {
                float prev = verticalFlipLimit;
                float cur = getScrollOffsetY(this);
                ValueAnimator animator = ValueAnimator.ofFloat(cur, -prev);
                float factor = prev - cur;
                long err = (long) (factor / pageHeight * 200);
                animator.setDuration(err);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setScrollOffsetY(PageView.this, (float) animation.getAnimatedValue());
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (PageView.getScrollOffsetY(PageView.this) == -PageView.this.verticalFlipLimit) {
                            BitmapUtils.checkNotNull(PageView.getRenderer(PageView.this)).clearCache();
                        }
                    }
                });
                animator.start();
            } else {
                // A page at least as tall as the view travels to -pageHeight: pageHeight 800 and
                // offset -200 give (800+200)/800×200 = 250 ms.
                float cur = getScrollOffsetY(this);
                ValueAnimator animator = ValueAnimator.ofFloat(cur, -pageHeight);
                float factor = pageHeight - cur;
                long err = (long) (factor / pageHeight * 200);
                animator.setDuration(err);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setScrollOffsetY(PageView.this, (float) animation.getAnimatedValue());
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (getScrollOffsetY(PageView.this) == -pageHeight) {
                            BitmapUtils.checkNotNull(getRenderer(PageView.this)).clearCache();
                        }
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Cancels rendering before recycling so the core does not draw into a freed bitmap.
     * currentBitmap is recycled but its reference kept, and onDraw checks isRecycled before
     * drawing it. The overlay is only dropped, since it can be the zoomBitmap instance recycled
     * next; previousBitmap and nextBitmap are left alone.
     */
    public void recycleBitmaps() {
        if (core != null) {
            core.cancelRender();
        }
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        if (overlayBitmap != null) {
            overlayBitmap = null;
        }
        if (zoomBitmap != null) {
            zoomBitmap.recycle();
            zoomBitmap = null;
        }
    }

    /**
     * Mirror of flipToNext toward positive offsets: notifies onViewReady, animates to +pageWidth
     * or +verticalFlipLimit, and when the target is reached exactly calls the core's recycle()
     * instead of clearCache.
     */
    public void flipToPrevious() {
        if (motionListener != null) {
            motionListener.onViewReady();
        }
        if (moveOrientation == 0) {
            float prev = pageWidth;
            float cur = getScrollOffsetX(this);
            ValueAnimator animator = ValueAnimator.ofFloat(cur, prev);
            float factor = prev - cur;

            // pageWidth 1000 and offset 300 give (1000-300)/1000×200 = 140 ms.
            long err = (long) (factor / pageWidth * 200);
            animator.setDuration(err);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setScrollOffsetX(PageView.this, (float) animation.getAnimatedValue());
                    invalidate();
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (getScrollOffsetX(PageView.this) == pageWidth) {
                        BitmapUtils.checkNotNull(getRenderer(PageView.this)).recycle();
                    }
                }
            });
            animator.start();
        } else {
            float prev = verticalFlipLimit;
            float cur = getScrollOffsetY(this);
            float factor = verticalFlipLimit - cur;

            float duration = factor / pageHeight;
            // An offset already past the target gives a negative ratio, which is replaced by 1, a
            // full 200 ms.
            if (duration < 0) {
                duration = 1;
            }

            ValueAnimator animator = ValueAnimator.ofFloat(cur, prev);
            long err = (long) (duration * 200);
            animator.setDuration(err);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setScrollOffsetY(PageView.this, (float) animation.getAnimatedValue());
                    invalidate();
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (getScrollOffsetY(PageView.this) == verticalFlipLimit) {
                        BitmapUtils.checkNotNull(getRenderer(PageView.this)).recycle();
                    }
                }
            });
            animator.start();
        }
    }


    // 结束选段
    public final void finishSelection(float startX, float startY, float endX, float endY) {
        // The PDF page size is loaded once and cached; bounds x1 and y1 serve as width and height.
        if (pdfPageWidth == 0 || pdfPageHeight == 0) {
            Page page = core.getDocument().loadPage(getCurrentPage());
            pdfPageWidth = page.getBounds().x1;
            pdfPageHeight = page.getBounds().y1;
        }

        // View pixels to PDF units: a 600-unit page in a 1200 px view at zoom 1 gives 0.5. With
        // endY 500, no swipe offset and a 100 px centering gap (integer division), the end maps to
        // (500-100)×0.5 = 200.
        float scaleFactor = pdfPageWidth / (getWidth() * zoom);
        float offsetY = (viewHeight - pageHeight) / 2;
        float convertEndY = (endY + scrollOffsetY - offsetY) * scaleFactor;
        float convertEndX = endX * scaleFactor;
        // startSelection nulls selectionEnd, so only the first finish in a gesture sets it.
        if (selectionEnd == null) {
            selectionEnd = new Point(convertEndX, convertEndY);
        }

        // The text comes from the min/max box grown by addSelection, not from selectionStart and
        // selectionEnd.
        emitSelectedText();
    }

    /**
     * Needs an open document.
     */
    public void gotoPage(int toPage) {
        core.goToPage(toPage);
    }

    /**
     * Records the start point in PDF units with the same conversion as finishSelection and clears
     * the end point and bounding box for a new gesture; only startX and startY are read.
     */
    public final void startSelection(float startX, float startY, float endX, float endY) {
        if (pdfPageWidth == 0 || pdfPageHeight == 0) {//page size holder
            Page page = core.getDocument().loadPage(getCurrentPage());
            pdfPageWidth = page.getBounds().x1;
            pdfPageHeight = page.getBounds().y1;
        }

        float scaleFactor = pdfPageWidth / (getWidth() * zoom);
        float offsetY = (viewHeight - pageHeight) / 2;
        float convertStartY = (startY + scrollOffsetY - offsetY) * scaleFactor;
        float convertStartX = startX * scaleFactor;
        selectionStart = new Point(convertStartX, convertStartY);
        selectionEnd = null;

        //reset selection range
        selectionMinX = Float.MAX_VALUE;
        selectionMinY = Float.MAX_VALUE;
        selectionMaxX = 0f;
        selectionMaxY = 0f;
    }

    /**
     * Takes points already in PDF units from updateSelection. When the core finds text between
     * them the box grows to include both points: a box from 10 to 50 and new points 5 and 40 give
     * 5 to 50 on that axis. Found quads are mapped to view pixels and appended to the page's hits
     * with the type and color from ColorPrefs.
     */
    public void addSelection(float startX, float startY, float endX, float endY) {
        int pageNum = getCurrentPage();
        Quad[] quads = core.getTextQuads(pageNum,  new Point(startX, startY),  new Point(endX, endY));
        if (quads.length > 0) {
            selectionMinX = Math.min(Math.min(startX, endX), selectionMinX);
            selectionMinY = Math.min(Math.min(startY, endY), selectionMinY);
            selectionMaxX = Math.max(Math.max(endX, startX), selectionMaxX);
            selectionMaxY = Math.max(Math.max(endY, startY), selectionMaxY);
        }
        Page page = core.getDocument().loadPage(pageNum);
        Matrix ctm = AndroidDrawDevice.fitPageWidth(page, getWidth());
        SearchHit[] searchHits = pageHighlights.get(pageNum);
        SearchHit[] _searchHits = null;
        boolean intersect;
        int index = 0;
        // Without quads the array stays null and the loop below has nothing to visit.
        if (quads.length > 0) {
            if (searchHits == null) {
                _searchHits = new SearchHit[quads.length];
                pageHighlights.put(pageNum, _searchHits);
            } else {
                _searchHits = new SearchHit[quads.length + searchHits.length];
                System.arraycopy(searchHits, 0, _searchHits, 0, searchHits.length);
                index = searchHits.length;
                pageHighlights.put(pageNum, _searchHits);
            }
        }
        // A new rect inside an existing hit, including an equal one, is not added and its slot
        // stays null; existing hits inside the new rect are set to null. index advances either
        // way, so each quad keeps its own slot and repeated moves over the same text do not stack
        // copies.
        for (Quad quad : quads) {
            Rect rect = quad.toRect();
            rect.transform(ctm);
            intersect = false;
            // 已被包含则跳过，包含已有区域则移除已有区域
            for (int i = 0; i < _searchHits.length; i++) {
                if (_searchHits[i] != null && _searchHits[i].getRect().contains(rect)) {
                    intersect = true;
                    break;
                }
                if (_searchHits[i] != null && rect.contains(_searchHits[i].getRect())) {
                    _searchHits[i] = null;
                }
            }
            if (!intersect) {
                _searchHits[index] = new SearchHit(rect, ColorPrefs.Companion.getInstance().getHighlightType(), ColorPrefs.Companion.getInstance().getHighlightColor());
            }
            index += 1;
        }
        invalidate();
    }

    /**
     * Later draws show only the page until a new tile arrives.
     */
    public void clearOverlay() {
        overlayBitmap = null;
        invalidate();
    }

    /**
     * Animates back to zoom 1 about the view center over 200 ms.
     */
    public void resetZoom() {
        clearOverlay();
        ValueAnimator zoomAnimator = ValueAnimator.ofFloat(zoom, 1f);
        zoomAnimator.setDuration(200);
        zoomAnimator.setInterpolator(new FastOutSlowInInterpolator());
        zoomAnimator.addUpdateListener(animation -> {
            float factor = (float) animation.getAnimatedValue();
            zoomAtFrom(this, getWidth() / 2, getHeight() / 2, factor);
        });
        zoomAnimator.start();
    }

    /**
     * Keeps the point under the focus fixed: it is taken back to unzoomed units by dividing by the
     * old zoom, then scaled by the clamped new zoom. From zoom 1, scrollX 0 and centerX 300 to
     * zoom 2, the point is 300, so scrollX becomes 600-300 = 300. Any fling stops first and swipe
     * offsets reset; onDraw later clamps the scroll to the page.
     */
    public final void zoomAt(float centerX, float centerY, float newZoom) {
        if (currentBitmap != null) {
            scroller.forceFinished(true);

            float prev = zoom;
            zoom = newZoom;
            if (zoom < minZoom) zoom = minZoom;
            if (zoom > maxZoom) zoom = maxZoom;

            pageWidth = (int) (currentBitmap.getWidth() * zoom);
            pageHeight = (int) (currentBitmap.getHeight() * zoom);

            float ratioX = (float) (scrollX + centerX) / (float) prev;//相对偏移的grid坐标x
            float ratioY = (float) (scrollY + centerY) / (float) prev;//相对偏移的grid坐标y

            scrollX = (int) (ratioX * zoom - centerX);
            scrollY = (int) (ratioY * zoom - centerY);
            scrollOffsetX = 0;
            scrollOffsetY = 0;
            invalidate();
        }
    }

    /**
     * GestureDetector distances are the previous position minus the current one, so a finger
     * moving left gives a positive step that raises scrollX. Each step is cut to an int, dropping
     * fractions. The overlay is cleared because the tile no longer matches.
     */
    public final void scrollBy(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (currentBitmap != null) {
            scrollX += (int) distanceX;
            scrollY += (int) distanceY;
            clearOverlay();
            scroller.forceFinished(true);
            scrollOffsetX = 0;
            scrollOffsetY = 0;
            invalidate();
        }
    }

    /**
     * Passes the string to core.getPageNumber and ignores the result; needs an open document.
     */
    public void applyOption(String paramters) {
        BitmapUtils.checkNotNull(core).getPageNumber(paramters);
    }

    /**
     * Takes a newly rendered page. Its size is the bitmap's times the current zoom, and
     * verticalFlipLimit is twice that height. With move the scroll starts at the far corner, page
     * minus view: a 1000×1400 bitmap at zoom 1 in a 1080×1920 view gives -80 and -520, which
     * onDraw turns into 0 while centering the page.
     */
    public void setPageBitmap(Bitmap bitmap, boolean move, Link[] links) {
        loading = false;
        pageCleared = false;
        this.links = links;
        currentBitmap = bitmap;
        this.pageWidth = (int) (bitmap.getWidth() * zoom);
        this.pageHeight = (int) (bitmap.getHeight() * zoom);
        this.verticalFlipLimit = pageHeight * 2;
        scroller.forceFinished(true);
        scrollX = move ? pageWidth - viewWidth : 0;
        scrollY = move ? pageHeight - viewHeight : 0;

        scrollOffsetX = 0;
        scrollOffsetY = 0;
        invalidate();
    }

    /**
     * Recycles the page bitmap and drops the links, so draws show only the background.
     */
    public void clearPage() {
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        loading = false;
        pageCleared = true;
        this.links = null;
        currentBitmap = null;
        if (zoomBitmap != null) {
            // The overlay is dropped first, because it can be the same bitmap instance. A tile
            // render may still draw into zoomBitmap, so it is released, not recycled.
            clearOverlay();
            zoomBitmap = null;
        }
        invalidate();
    }

    /**
     * Stored so openDocumentAt can pass them to a later core, and passed at once when a core
     * exists.
     */
    public void attachThumbnails(@Nullable RecyclerView view, PageViewFactory adapter) {
        this.thumbnailView = view;
        this.thumbnailAdapter = adapter;
        if (core != null) {
            core.setThumbnailList(thumbnailView);
            core.setPageViewFactory(thumbnailAdapter);
        }
    }

    /**
     * XOR with true flips the flag.
     */
    public final void toggleLinkDisplay() {
        showLinks ^= true;
        invalidate();
    }

    /**
     * Maps the tap to unzoomed page units and follows the first link whose box contains it. A page
     * narrower than the view is centered, so the offset is minus half the gap: pageWidth 800 in a
     * 1000 px view gives -100, and a tap at x=100 maps to 0. A URI opens through an ACTION_VIEW
     * intent, otherwise the core goes to the link's page; a negative page stops the search without
     * action. With no action, onViewReset runs.
     */
    public final void handleTap(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        boolean tookAction = false;

        if (links != null) {
            float fixedOffsetX = pageWidth <= viewWidth ? (pageWidth - viewWidth) / 2 : scrollX;
            float fixedOffsetY = pageHeight <= viewHeight ? (pageHeight - viewHeight) / 2 : scrollY;
            // Scale the tap point back to the page coordinates
            float xfrac = (x + fixedOffsetX) / zoom;
            float yfrac = (y + fixedOffsetY) / zoom;
            // Compare to each link's box
            for (int i = 0; i < links.length; ++i) {
                Link link = links[i];

                if (xfrac < link.bounds.x0 || link.bounds.x1 < xfrac) continue;
                if (yfrac < link.bounds.y0 || link.bounds.y1 < yfrac) continue;
                if (link.uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.uri));
                    this.getContext().startActivity(intent);
                } else {
                    if (link.page < 0) {
                        break;
                    }
                    core.goToPage(link.page);
                }
                tookAction = true;
                break;
            }

        }

        if (!tookAction && motionListener != null) {
            motionListener.onViewReset();
        }
        invalidate();

    }

    /**
     * Flips the thumbnail list between visible and gone; does nothing without the list.
     */
    public final void toggleThumbnailView() {
        if (this.thumbnailView != null) {
            this.thumbnailView.setVisibility(thumbnailView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        if (this.pageNumberView != null && this.thumbnailView != null) {
            // The page-number view takes the thumbnail list's visibility when that list is attached.
            this.pageNumberView.setVisibility(this.thumbnailView.getVisibility());
        }
    }

    public void clearSearch() {
        searchResults = null;
        hasSearchResults = false;
        invalidate();
    }

    /**
     * Flips touchEnabled.
     */
    public void toggleTouch() {
        touchEnabled ^= true;
    }

    /**
     * Scroller.computeScrollOffset also returns true on the step that reaches the end, when
     * isFinished() turns true; so during a fling refreshZoomedTile clears the overlay on each step
     * and only that last step requests a tile.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean scrolling = scroller.computeScrollOffset();
        if (!scrolling) return;

        scrollX = scroller.getCurrX();
        scrollY = scroller.getCurrY();
        refreshZoomedTile();
    }

    /**
     * Returns the core's getPageCount() result, or null without a core; this value keys
     * pageHighlights and serves as the page index for selection and highlights.
     */
    @Nullable
    public Integer getCurrentPage() {
        return core != null ? core.getPageCount() : null;
    }

    /**
     * These getters need an open document.
     */
    public String getCurrentPath() {
        return core.getTitle();
    }

    public Document getDocument() {
        return core.getDocument();
    }

    public DocumentLoadListener getListener() {
        return loadListener;
    }

    /**
     * Vertical centering gap for a page shorter than the view, for example (1920-1400)/2 = 260; 0
     * otherwise.
     */
    public int getOffsetY() {
        int offsetY = 0;
        if (pageHeight < viewHeight) {
            offsetY = (viewHeight - pageHeight) / 2;
        }
        return offsetY;
    }

    public ArrayList<OutlineItem> getOutlineItems() {
        return core.getOutline();
    }

    /**
     * Returns core.getCurrentPage(); onTouchEvent uses it in the double-page last-page test.
     */
    public int getPageCount() {
        return BitmapUtils.checkNotNull(core).getCurrentPage();
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Only calls core.isSearchActive() and ignores the result; does nothing without a core.
     */
    public void closeDocument() {
        if (core != null) {
            core.isSearchActive();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Draw order: background, then stop while loading or without a page; then the clamped page and
     * any neighbour, the untransformed overlay tile, and last links, search hits and highlights in
     * the same transform as the page.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.getBackground() == null) {
            canvas.drawColor(nightMode ? Color.BLACK : backgroundColor); //set bg
        } else {
            this.getBackground().draw(canvas);
        }
        if (updateLoadingIndicator(canvas)) {
            return;
        }

        if (isBitmapMissing(canvas)) {
            return;
        }

        // Advances a running fling here as well, requesting another frame until it ends.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            scrollY = scroller.getCurrY();
            invalidate();
        }

        canvas.save();

        int offsetX;
        int offsetY;

        // On each axis a page that fits is centered with its scroll forced to 0; a larger page has
        // its scroll clamped to 0..page minus view and is shifted by it. pageWidth 1600 in a 1080
        // px view allows scrollX 0..520.
        if (this.moveOrientation == 0) {
            if (pageWidth <= viewWidth) {
                offsetX = (viewWidth - pageWidth) / 2;
                scrollX = 0;
            } else {
                if (this.scrollX < 0) scrollX = 0;
                if (this.scrollX > pageWidth - this.viewWidth)
                    scrollX = pageWidth - viewWidth;
                offsetX = -scrollX;
            }
            if (pageHeight <= viewHeight) {
                offsetY = (viewHeight - pageHeight) / 2;
                scrollY = 0;
            } else {
                if (scrollY < 0) scrollY = 0;
                if (scrollY > pageHeight - viewHeight) scrollY = pageHeight - viewHeight;
                offsetY = -scrollY;
            }

            canvas.translate(offsetX, offsetY);

            // Bitmaps are drawn at their own size and scaled here, so the swipe offsets passed
            // below are in unzoomed units.
            canvas.scale(zoom, zoom);

            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                canvas.drawBitmap(currentBitmap, scrollOffsetX, 0, pageImagePaint);
            }

            // During a swipe right the previous page sits to the left, its edge at scrollOffsetX;
            // during a swipe left the next page follows at pageWidth. Recycled neighbours are
            // skipped.
            if (this.scrollOffsetX > 0) {
                if (previousBitmap != null && !previousBitmap.isRecycled()) {
                    canvas.drawBitmap(previousBitmap, scrollOffsetX - previousBitmap.getWidth(), 0, pageImagePaint);
                }
            }

            if (scrollOffsetX < 0) {
                if (nextBitmap != null && !nextBitmap.isRecycled()) {
                    canvas.drawBitmap(nextBitmap, scrollOffsetX + pageWidth, 0, pageImagePaint);
                }
            }
        } else {
            if (pageWidth <= viewWidth) {
                offsetX = (viewWidth - pageWidth) / 2;
                this.scrollX = 0;
            } else {
                if (this.scrollX < 0) this.scrollX = 0;
                if (this.scrollX > pageWidth - viewWidth) scrollX = pageWidth - viewWidth;
                offsetX = -scrollX;
            }
            if (pageHeight <= viewHeight) {
                offsetY = (viewHeight - pageHeight) / 2;
                this.scrollY = 0;
            } else {
                if (this.scrollY < 0) this.scrollY = 0;
                if (this.scrollY > pageHeight - viewHeight) scrollY = pageHeight - viewHeight;
                offsetY = -scrollY;
            }

            canvas.translate(offsetX, offsetY);

            canvas.scale(zoom, zoom);

            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                canvas.drawBitmap(currentBitmap, 0, scrollOffsetY, pageImagePaint);
            }

            // Vertical neighbours are placed 2×pageHeight above or below the current page's
            // offset.
            if (this.scrollOffsetY > 0) {
                if (previousBitmap != null && !previousBitmap.isRecycled()) {
                    canvas.drawBitmap(previousBitmap, 0, scrollOffsetY - pageHeight * 2, pageImagePaint);
                }
            }

            if (scrollOffsetY < 0) {
                if (nextBitmap != null && !nextBitmap.isRecycled()) {
                    canvas.drawBitmap(nextBitmap, 0, scrollOffsetY + pageHeight * 2, pageImagePaint);
                }
            }
        }
        canvas.restore();

        canvas.save();

        // The tile already has zoom and scroll built in, so it is drawn before the page transform
        // is applied again.
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, pageImagePaint);
        }

        canvas.restore();
        canvas.save();
        // offsetX and offsetY keep the values set in whichever branch ran above.
        canvas.translate(offsetX, offsetY);

        canvas.scale(zoom, zoom);

        // Link and search rectangles follow only the horizontal swipe offset; highlights follow
        // the active axis.
        if (showLinks && links != null) {
            for (int i = 0; i < links.length; i++) {
                canvas.drawRect(links[i].bounds.x0 + scrollOffsetX, links[i].bounds.y0, links[i].bounds.x1 + scrollOffsetX, links[i].bounds.y1, linkPaint);
            }
        }

        if (hasSearchResults && searchResults != null) {
            for (Rect searchResult : searchResults) {
                canvas.drawRect(searchResult.x0 + scrollOffsetX, searchResult.y0, searchResult.x1 + scrollOffsetX, searchResult.y1, searchPaint);
            }
        }
        if (moveOrientation == 0) {
            drawHighlights(canvas, scrollOffsetX, 0);
        } else {
            drawHighlights(canvas, 0, scrollOffsetY);
        }

        canvas.restore();
    }

    /**
     * Records the new size and a swipe threshold of a third of the width, 360 for 1080. Every
     * bitmap reference is dropped without recycling, and the core is asked for a placeholder at
     * the new size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        swipeThreshold = w / 3;
        swipeThresholdNeg = -swipeThreshold;
        clearOverlay();

        currentBitmap = null;
        previousBitmap = null;
        nextBitmap = null;
        overlayBitmap = null;

        // zoomBitmap is sized to the old view, so it is released here (a tile render may still
        // draw into it) and recreated at the new size on the next tile render.
        zoomBitmap = null;
        if (this.core != null) {
            this.core.renderPlaceholder(w, h);
        }
    }

    /**
     * Returns false only while touch is disabled; otherwise every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnabled) return false;
        // 监听选择区域事件
        if (annotationMode) {
            // ACTION_DOWN has no break, so the press also runs the move case and starts the
            // selection at once. Each move sends the whole rectangle from the press point to the
            // current point, skipped when the finger has not moved since the last event. A release
            // away from the press point finishes the selection and reports the text; a release on
            // the press point reports nothing.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = e.getX();
                    touchStartY = e.getY();
                    startSelection(touchStartX, touchStartY, 0, 0);
                    // 按下后继续按移动处理

                case MotionEvent.ACTION_MOVE:
                    float moveX = e.getX();
                    float moveY = e.getY();
                    // 有新的选段移动才开始重新绘制
                    if (moveX != lastTouchX || moveY != lastTouchY) {
                        updateSelection(touchStartX, touchStartY, moveX, moveY);
                    }
                    lastTouchX = moveX;
                    lastTouchY = moveY;
                    break;

                case MotionEvent.ACTION_UP:
                    float upX = e.getX();
                    float upY = e.getY();
                    if (upX != touchStartX || upY != touchStartY) {
                        finishSelection(touchStartX, touchStartY, upX, upY);
                    }
                    break;
            }
        } else {
            // After a swipe at minimum zoom, ACTION_UP decides between flipping and snapping back
            // before the detectors see the event.
            if (e.getAction() == MotionEvent.ACTION_UP && dragging) {
                // Horizontal threshold is a sixth of the width, 180 px in a 1080 px view. An
                // offset below -180 flips forward unless the last-page test holds, above +180
                // flips back unless core.getPageCount() is 0, and anything between animates back
                // to 0 over 200 ms.
                if (moveOrientation == 0) {
                    int threshold = viewWidth / 6;
                    scroller.forceFinished(true);
                    // Single-page mode blocks a forward flip when core.getPageCount() equals
                    // core.getCurrentPage() minus one; double-page mode blocks it when
                    // core.getPageCount() is at least core.getCurrentPage() minus two, since
                    // getPageCount() returns core.getCurrentPage().
                    boolean shouldReachTheLastPage = !doublePage ? core.getPageCount() == core.getCurrentPage() - 1 : core.getPageCount() >= getPageCount() - 2;
                    if (scrollOffsetX < -threshold && !shouldReachTheLastPage) {
                        flipToNext();
                    } else if (scrollOffsetX > threshold && core.getPageCount() != 0) {
                        flipToPrevious();
                    } else {
                        ValueAnimator animator = ValueAnimator.ofFloat(scrollOffsetX, 0);
                        animator.setDuration(200);
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setScrollOffsetX(PageView.this, (float) animation.getAnimatedValue());
                                invalidate();
                            }
                        });
                        animator.start();
                    }

                    dragging = false;
                } else {
                    // A page taller than the view flips forward only when the swipe offset minus
                    // scrollY goes past the hidden height plus an eighth of the view: a 2400 px
                    // page in a 1920 px view needs less than -(480+240) = -720. An offset above
                    // the threshold flips back; no snap-back animation runs here.
                    if (pageHeight > this.viewHeight) {
                        int threshold = viewHeight / 8;
                        scroller.forceFinished(true);
                        boolean shouldReachTheLastPage = !doublePage ? core.getPageCount() == core.getCurrentPage() - 1 : core.getPageCount() >= getPageCount() - 2;
                        if (scrollOffsetY - scrollY < -(pageHeight - viewHeight + threshold) && !shouldReachTheLastPage) {
                            flipToNext();
                        }
                        if (scrollOffsetY < -threshold && !shouldReachTheLastPage) {

                        } else if (scrollOffsetY > threshold && core.getPageCount() != 0) {
                            flipToPrevious();
                        }
                    } else {
                        // A page no taller than the view uses the horizontal rules on the y
                        // offset, with an eighth of the height as threshold: 240 px for 1920.
                        int threshold = viewHeight / 8;
                        scroller.forceFinished(true);
                        boolean shouldReachTheLastPage = !doublePage ? core.getPageCount() == core.getCurrentPage() - 1 : core.getPageCount() >= getPageCount() - 2;
                        if (scrollOffsetY < -threshold && !shouldReachTheLastPage) {
                            flipToNext();
                        } else if (scrollOffsetY > threshold && core.getPageCount() != 0) {
                            flipToPrevious();
                        } else {
                            ValueAnimator animator = ValueAnimator.ofFloat(scrollOffsetY, 0);
                            animator.setDuration(200);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    setScrollOffsetY(PageView.this, (float) animation.getAnimatedValue());
                                    invalidate();
                                }
                            });
                            animator.start();
                        }
                    }
                    dragging = false;
                }
            }

            // The detectors see every event, including an ACTION_UP just handled above, so taps,
            // flings and pinches keep working.
            gestureDetector.onTouchEvent(e);
            scaleDetector.onTouchEvent(e);
        }
        return true;
    }

    // 选段更新
    public final void updateSelection(float startX, float startY, float endX, float endY) {
        // Converts both points as finishSelection does, in order: add the swipe offset, subtract
        // the centering gap, then scale to PDF units (x is only scaled), and hands them to
        // addSelection. The PDF page size is loaded and cached on first use.
        if (pdfPageWidth == 0 || pdfPageHeight == 0) {
            Page page = core.getDocument().loadPage(getCurrentPage());
            pdfPageWidth = page.getBounds().x1;
            pdfPageHeight = page.getBounds().y1;
        }

        float ratio = pdfPageWidth / (getWidth() * zoom);

        startX *= ratio;
        startY += scrollOffsetY;
        startY -= (viewHeight - pageHeight) / 2;
        startY *= ratio;

        endX *= ratio;
        endY += scrollOffsetY;
        endY -= (viewHeight - pageHeight) / 2;
        endY *= ratio;
        addSelection(startX, startY, endX, endY);
    }

    /**
     * Changes only the axis; current swipe offsets are left as they are.
     */
    public void setMoveOrientation(int moveOrientation) {
        this.moveOrientation = moveOrientation;
    }

    /**
     * Turns search drawing on even for a null array; onDraw checks both.
     */
    public void setCurrentSearch(Rect[] searchResults) {
        this.searchResults = searchResults;
        hasSearchResults = true;
        invalidate();
    }

    public void setDeleteLineColor(int color) {
        deleteLinePaint.setColor(color);
        invalidate();
    }

    /**
     * Stores the flag, which gates refreshZoomedTile and the last-page test, and passes it to
     * core.setNightMode.
     */
    public void setDoublePageEnable(boolean doublePageEnable) {
        this.doublePage = doublePageEnable;
        if (core != null) {
            core.setNightMode(doublePageEnable);
        }
    }

    public void setHighlightColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }


    /**
     * Null removes the filter. nightMode, which makes the background black, is set only when
     * colorMatrix is the very array ColorPresets.getInvertMatrix() returns, compared by reference;
     * an equal copy leaves it off.
     */
    public void setPageColorMode(float[] colorMatrix) {
        if (colorMatrix == null) {
            pageImagePaint.setColorFilter(null);
            nightMode = false;
        } else {
            if (colorMatrix == ColorPresets.getInvertMatrix()) {
                nightMode = true;
            } else {
                nightMode = false;
            }

            ColorMatrix matrix = new ColorMatrix(colorMatrix);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
            pageImagePaint.setColorFilter(colorFilter);
        }
        invalidate();
    }

    /**
     * These setters store the view or listener so openDocumentAt can hand it to a new core, and
     * forward it at once when a core exists.
     */
    public void setPageNumberView(AppCompatTextView numberView) {
        this.pageNumberView = numberView;
        if (core != null) {
            core.setTitleView(this.pageNumberView);
        }
    }

    public void setMotionEventListener(PageViewListener listener) {
        motionListener = listener;
    }

    public void setPDFHighlightCallback(RegionListener listener) {
        highlightCallback = listener;
    }

    /**
     * Asks the core for the text inside the selection box in PDF units and reports page, text and
     * box to the callback when one is set. If no hit occurred during the gesture, the box still
     * holds its reset values.
     */
    public final void emitSelectedText() {
        String selectedText = core.getSelectedText(getCurrentPage(), new Point(selectionMinX, selectionMinY), new Point(selectionMaxX, selectionMaxY));
        if (highlightCallback != null) {
            highlightCallback.onRegionChanged(getCurrentPage(), selectedText, selectionMinX, selectionMinY, selectionMaxX, selectionMaxY);
        }
    }
    // 刷新高亮
    public final void reloadHighlights() {
        // Rebuilds every page's hits from the stored list; unlike setHighlights it does not set
        // refreshing first.
        if (highlights != null) {
            pageHighlights.clear();
            for (int i = 0, len = highlights.size(); i < len; i++) {
                HighlightBean item = highlights.get(i);
                addHighlightRects(item.getPage(), item.getType(), item.getColor(), item.getStartX(), item.getStartY(), item.getEndX(), item.getEndY());
            }
        }
    }

    public void setOnLoadListener(DocumentLoadListener onLoadListener) {
        this.loadListener = onLoadListener;
        if (core != null) {
            core.setLoadListener(this.loadListener);
        }
    }

    /**
     * References only; onDraw draws them next to the current page during a swipe and skips
     * recycled ones.
     */
    public void setPrevious(Bitmap prePage) {
        this.previousBitmap = prePage;
    }

    public void setNext(Bitmap nextPage) {
        this.nextBitmap = nextPage;
    }

    public void setThumbnailViewAdapter(PageViewFactory adapter) {
        this.thumbnailAdapter = adapter;
        if (core != null) {
            core.setPageViewFactory(thumbnailAdapter);
        }
    }

    public void setUnderLineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    public void setWithThumbnailView(@Nullable RecyclerView recyclerView) {
        this.thumbnailView = recyclerView;
        if (core != null) {
            core.setThumbnailList(this.thumbnailView);
        }
    }

    /**
     * Flings the pan position within 0..page minus view on each axis, or 0 where the page fits:
     * pageWidth 2000 in a 1080 px view allows 0..920. Velocities are negated because scroll grows
     * opposite to finger motion; onDraw and computeScroll then step the scroller.
     */
    public final void fling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (currentBitmap == null) return;
        int maxX = pageWidth > viewWidth ? pageWidth - viewWidth : 0;
        int maxY = pageHeight > viewHeight ? pageHeight - viewHeight : 0;
        scroller.forceFinished(true);
        if (moveOrientation == 0) {
            scroller.fling(scrollX, scrollY, (int) -velocityX, (int) -velocityY, 0, maxX, 0, maxY);
            invalidate();
        } else {
            scroller.fling(scrollX, scrollY, (int) -velocityX, (int) -velocityY, 0, maxX, 0, maxY);
            invalidate();
        }
    }
}
