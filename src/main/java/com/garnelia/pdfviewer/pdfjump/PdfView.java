/*
 * Wraps a PageView, a horizontal thumbnail RecyclerView and a page-number text view into a single
 * FrameLayout; all three come from one inflated layout, and callers configure it from code or XML
 * attributes. Most public methods forward to pageView, and the metadata getters read the MuPDF
 * Document that pageView returns. Construction runs initView, which wires the thumbnail list and
 * DefaultThumbnailProvider into pageView and then applies the double-page and thumbnail settings.
 * So pageView and pageNumberView exist before any other call, and the methods without a null check
 * on pageView rely on the layout supplying it.
 */
package com.garnelia.pdfviewer.pdfjump;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.artifex.mupdf.fitz.Document;
import com.garnelia.pdfviewer.common.bean.HighlightBean;
import com.garnelia.pdfviewer.common.bean.OutlineItem;

import java.util.ArrayList;
import java.util.List;

import app.ads4.RegionListener;

import app.docs.ext.ColorPresets;

import app.pdf.view.BitmapUtils;
import app.pdf.view.DocumentLoadListener;
import app.pdf.view.PageViewFactory;
import app.pdf.view.PageViewListener;

public class PdfView extends FrameLayout {
    public RecyclerView thumbnailList;
    public PageView pageView;
    public AppCompatTextView pageNumberView;
    /**
     * Kept here as well as passed to pageView, so the listener given to setMotionEventListener is
     * remembered even when pageView is null.
     */
    public PageViewListener motionEventListener;
    /**
     * Each constructor sets this before calling initView, because initView fetches the inflater
     * through this field rather than through its parameter.
     */
    public Context context;
    public PdfView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public void closePdf(){
        if(pageView!=null){
            pageView.enableTouch();
        }
    }

    public boolean addHighlight(HighlightBean highlightBean){
        if(pageView!=null){
            return pageView.addHighlight(highlightBean);
        }
        return false;
    }

    public boolean containsText(String text){
        return pageView.authenticate(text);
    }

    public void clearSelection(){
        if(pageView!=null){
            pageView.clearPageHighlights();
        }
    }

    public boolean hasHighlightOnPage(int page){
        return pageView.isPageAvailable(page);
    }

    public void clearHighlights(){
        pageView.endAnnotation();
    }


    public void openDocument(String filePath,boolean format){
        pageView.setDocumentOption(filePath,format);
    }

    public void setDoublePage(boolean doublePage){
        pageView.setDoublePageEnable(doublePage);
    }

    /**
     * Returns pageView.beginAnnotation's result, or false when pageView is null.
     */
    public boolean isScrolling(){
        if(pageView!=null){
            return pageView.beginAnnotation();
        }
        return false;
    }


    public void goToPage(int page){
        pageView.gotoPage(page);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views to this FrameLayout, so the
        // findViewById calls below search them.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pdf_view_default, this);
        pageView = findViewById(R.id.pdf_view_page);
        thumbnailList = findViewById(R.id.thumbnails);
        pageNumberView = findViewById(R.id.page_number);
        // Must happen before setThumbnailVisible, whose visible branch shows pageNumberView.
        pageView.setPageNumberView(pageNumberView);
        // The layout may lack the thumbnail list; then no provider or layout manager is attached.
        if (thumbnailList != null) {
            PageViewFactory thumbnailProvider = new DefaultThumbnailProvider();
            pageView.attachThumbnails(thumbnailList, thumbnailProvider);
            // Thumbnails scroll horizontally. Change animations are turned off so that
            // notifyItemChanged calls, such as those from ThumbnailAdapter.setCurrentPage, redraw
            // without a crossfade; the cast assumes the list's item animator is a
            // SimpleItemAnimator.
            thumbnailList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
            ((SimpleItemAnimator) thumbnailList.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PdfView);
            // A null TypedArray returns early, leaving both the double-page and the thumbnail
            // settings unapplied.
            if (typedArray == null) {
                return;
            }
            // From XML, double page defaults to false and thumbnails to true; indices 0 and 1
            // follow the order of R.styleable.PdfView.
            setDoublePage(typedArray.getBoolean(R.styleable.PdfView_doublePage, false));
            setThumbnailVisible(typedArray.getBoolean(R.styleable.PdfView_showThumbnail, true));
            // Returns the TypedArray to the framework once both values are read; it must not be
            // used afterwards.
            typedArray.recycle();
        } else {
            // Without attributes, double page is turned on, unlike the XML default of false.
            setDoublePage(true);
            setThumbnailVisible(true);
        }

    }


    public void setHighlights(List<HighlightBean> highlights){
        if(pageView!=null){
            pageView.setHighlights(highlights);
        }
    }

    public void setPassword(String password){
        pageView.openDocument(password);
    }

    public boolean hasPassword(){
        return pageView.isAnnotationMode();
    }


    public void addAnnotation(String password, int page){
        pageView.openDocumentAt(password, page);
    }

    public void reloadDocument(){
        pageView.recycleBitmaps();
    }

    public void nextPage(){
        pageView.resetZoom();
    }

    public void previousPage(){
        pageView.closeDocument();
    }

    public void searchText(String password){
        pageView.applyOption(password);
    }

    public void releaseDocument(){
        if(pageView!=null){
            pageView.toggleTouch();
        }
    }

    public void setThumbnailVisible(boolean visible) {
        // Hiding sets the list to GONE and unlinks it from pageView. Showing re-links the list and
        // shows the page number view, but leaves the list's own visibility unchanged.
        if (!visible) {
            if (thumbnailList != null) {
                thumbnailList.setVisibility(GONE);
            }
            pageView.setWithThumbnailView(null);
        } else {
            pageView.setWithThumbnailView(thumbnailList);
            pageNumberView.setVisibility(VISIBLE);
        }
    }


    public String getAuthor() {
        Document doc = pageView.getDocument();
        // Title, author, encryption and format fall back to an empty string when no document is open.
        if (null != doc) {
            return doc.getMetaData(Document.META_INFO_AUTHOR);
        } else {
            return "";
        }
    }

    @Nullable
    public Integer getCurrentPage() {
        return pageView.getCurrentPage();
    }

    public RectF getCurrentPageRectF() {
        return pageView.getCurrentPageRectF();
    }

    public String getCurrentPath() {
        return pageView.getCurrentPath();
    }

    public String getEncryption() {
        Document doc = pageView.getDocument();
        if (null != doc) {
            return doc.getMetaData(Document.META_ENCRYPTION);
        } else {
            return "";
        }
    }

    public String getFormat() {
        Document doc = pageView.getDocument();
        if (null != doc) {
            return doc.getMetaData(Document.META_FORMAT);
        } else {
            return "";
        }
    }

    public int getOffsetY() {
        return pageView.getOffsetY();
    }

    public ArrayList<OutlineItem> getOutlineItems() {
        return pageView.getOutlineItems();
    }

    /**
     * Returns 0 pages when no document is open.
     */
    public int getPageCounts() {
        Document doc = pageView.getDocument();
        if (null != doc) {
            return doc.countPages();
        } else {
            return 0;
        }
    }

    public String getTitle() {
        Document doc = pageView.getDocument();
        if (null != doc) {
            return doc.getMetaData(Document.META_INFO_TITLE);
        } else {
            return "";
        }
    }

    /**
     * Reads pageView's zoom field directly, so it reflects whatever value pageView holds at call
     * time.
     */
    public float getZoom() {
        return pageView.zoom;
    }




    /**
     * Overrides FrameLayout's own method: the color goes to pageView, and this container's
     * background is not changed.
     */
    @Override
    public void setBackgroundColor(int pageBackgroundColor) {
        pageView.setBackgroundColor(pageBackgroundColor);
    }

    public void setDeleteLineColor(int deleteLineColor) {
        pageView.setDeleteLineColor(deleteLineColor);
    }

    public void setHighlightColor(int highlightColor) {
        pageView.setHighlightColor(highlightColor);
    }

    /**
     * Replaces the horizontal LinearLayoutManager set in initView; thumbnailList is used without a
     * null check.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        BitmapUtils.checkNotNull(layout);
        thumbnailList.setLayoutManager(layout);
    }

    /**
     * The listener is stored even when pageView is null, but is forwarded only when pageView
     * exists.
     */
    public void setMotionEventListener(PageViewListener motionEventListener) {
        this.motionEventListener = motionEventListener;
        if (pageView != null) {
            pageView.setMotionEventListener(motionEventListener);
        }
    }


    public void setOnLoadListener(DocumentLoadListener documentLoadListener) {
        pageView.setOnLoadListener(documentLoadListener);
    }

    public void setPDFHighlightCallback(RegionListener browserCallback) {
        if (pageView != null) {
            pageView.setPDFHighlightCallback(browserCallback);
        }
    }

    public void setPageColorMode(float[] colorMatrix) {
        // The check compares references, so only the exact array returned by
        // ColorPresets.getInvertMatrix matches; any other matrix, even one with equal values, gets
        // the fixed parsed color. The background is set before the matrix is passed on.
        if (pageView != null) {
            // The inverted (night) matrix gets a black background
            if(colorMatrix == ColorPresets.getInvertMatrix()){
                pageView.setBackgroundColor(Color.BLACK);
            }else {
                pageView.setBackgroundColor(Color.parseColor("#EAEEED"));
            }
            pageView.setPageColorMode(colorMatrix);
        }
    }

    public void setScrollOrientation( int orientation){
        pageView.setMoveOrientation(orientation);
    }

    public void setThumbnailViewAdapter(PageViewFactory thumbnailProvider) {
        pageView.setThumbnailViewAdapter(thumbnailProvider);
    }


    public void setUnderLineColor(int lineColor) {
        pageView.setUnderLineColor(lineColor);
    }


    /**
     * Default PageViewFactory used by initView. Each thumbnail is the inflated item layout, and
     * updates put the page bitmap into its thumbnails_img ImageView; a null bitmap, as
     * ThumbnailAdapter passes for missing pages, clears the image.
     */
    public static class DefaultThumbnailProvider implements PageViewFactory {

        @Override
        public void updatePageView(View view, int pageIndex, Bitmap bitmap) {
            ((ImageView) view.findViewById(R.id.thumbnails_img)).setImageBitmap(bitmap);
        }

        @Override
        public View createPageView(Context context) {
            // Inflated with no root so the view has no parent, which
            // ThumbnailAdapter.onCreateViewHolder requires before adding it to its holder.
            return LayoutInflater.from(context).inflate(R.layout.pdf_view_item_thumbnail_default, null);
        }
    }


}
