/*
 * Holds one optional listener for each viewer event and forwards events to them. Every dispatch
 * method first checks its listener for null and does nothing if none is set, so callers can fire
 * events without checking first. The fields are public, so they can be assigned directly as well
 * as through the setters. Tap and page-error dispatch return a boolean that the caller can use to
 * decide whether to fall back to its own handling.
 */
package app.listener2;

import android.view.MotionEvent;

import app.pdf.link.LinkListener;

import app.pdf.model.LinkInfo;

public class PdfViewCallbacks {
    /**
     * Nothing here dispatches onDrawAll, onDraw or onError; callers read them through the getters
     * and must handle a null result themselves.
     */
    public DrawCallback onDrawAll;
    public ErrorListener onError;
    public PageErrorListener onPageError;
    public RenderListener onRender;
    public PageChangeListener onPageChange;
    public DrawCallback onDraw;
    public LoadCompleteListener onLoadComplete;
    public LongPressListener onLongPress;
    public PageScrollListener onPageScroll;
    public TapListener onTap;
    public ActionCallback passwordListener;
    public LinkListener linkHandler;

    /**
     * Returns true only when a tap listener is set and its onTap reports the event consumed; it
     * returns false when no listener is set.
     */
    public boolean dispatchTap(MotionEvent motionEvent) {
        if(onTap!=null && onTap.onTap(motionEvent)){
            return true;
        }else
            return false;
    }

    public void dispatchLink(LinkInfo linkInfo) {
        if(linkHandler !=null){
            linkHandler.handleLink(linkInfo);
        }
    }

    public void dispatchLoadComplete(int nbPages) {
        if(onLoadComplete!=null){
            onLoadComplete.loadComplete(nbPages);
        }
    }

    public void dispatchLongPress(MotionEvent motionEvent) {
        if(onLongPress!=null){
            onLongPress.onLongPress(motionEvent);
        }
    }

    public void dispatchPageChange(int page, int pageCount) {
        if(onPageChange!=null){
            onPageChange.pageChanged(page, pageCount);
        }
    }

    public void dispatchPageScroll(int page, float positionOffset) {
        if(onPageScroll!=null){
            onPageScroll.pageScrolled(page, positionOffset);
        }
    }

    /**
     * The result only says whether a listener was present; the error is counted as handled as soon
     * as it is passed on, whatever the listener does.
     */
    public boolean dispatchPageError(int page, Throwable t) {
        if(onPageError!=null){
            onPageError.pageError(page, t);
            return true;
        }else
            return false;
    }

    /**
     * A password request reaches the listener through its onAction call, which takes no arguments.
     */
    public void dispatchPasswordRequest() {
        if(passwordListener!=null){
            passwordListener.onAction();
        }
    }

    public void dispatchRender(int page) {
        if(onRender!=null){
            onRender.render(page);
        }
    }

    public DrawCallback getOnDraw() {
        return onDraw;
    }

    public DrawCallback getOnDrawAll() {
        return onDrawAll;
    }

    public ErrorListener getOnError() {
        return onError;
    }

    public void setLinkHandler(LinkListener linkListener) {
        linkHandler=linkListener;
    }

    public void setOnDraw(DrawCallback drawCallback) {
        onDraw = drawCallback;
    }

    public void setOnDrawAll(DrawCallback drawCallback) {
        onDrawAll = drawCallback;
    }

    public void setOnError(ErrorListener errorListener) {
        onError = errorListener;
    }

    public void setOnLoadComplete(LoadCompleteListener loadCompleteListener) {
        onLoadComplete = loadCompleteListener;
    }

    public void setOnLongPress(LongPressListener longPressListener) {
        onLongPress = longPressListener;
    }

    public void setOnPageChange(PageChangeListener pageChangeListener) {
        onPageChange = pageChangeListener;
    }

    public void setOnPageError(PageErrorListener pageErrorListener) {
        onPageError = pageErrorListener;
    }

    public void setOnPageScroll(PageScrollListener pageScrollListener) {
        onPageScroll = pageScrollListener;
    }

    public void setOnRender(RenderListener renderListener) {
        onRender = renderListener;
    }

    public void setOnTap(TapListener tapListener) {
        onTap = tapListener;
    }

    public void setPasswordListener(ActionCallback actionCallback) {
        passwordListener = actionCallback;
    }
}
