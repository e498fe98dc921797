// Stand-in for the office document engine (readercontrol), not the engine itself: the host side of the
// reader. The stand-in presenter asks it for its activity and settings and tells it what happened.
package readercontrol;

import android.app.Activity;

import java.io.File;

public interface ReaderControl {

    /** The presenter's view is ready: the host adds DrawContext.getView() to its frame. */
    void addReaderView();

    /** An event from the engine (title, find, sheet shown ...); true when the host handled it. */
    boolean handleActionEvent(int eventType, Object eventData);

    Object getBackgroundColor();

    String getAppName();

    void dispose();

    /** 0 pages follow each other from left to right, 1 from top to bottom. */
    byte getPageListViewMovingPosition();

    void setFullScreenMode(boolean fullscreen);

    boolean isPageBarHidden();

    void setPageBarHidden(boolean hidden);

    boolean isHeaderVisible();

    void setHeaderVisible(boolean show);

    String translateText(String string);

    /** Loading has ended, with or without a document. */
    void onLoadingDismissRequested();

    int getSheetBarHeight();

    File getFilesDirOrCache();

    Activity getActivity();

    /** The charset a plain text file is read with when it is not UTF-8. */
    String getDefaultCharset();

    boolean isNoteSupported();

    byte getDefaultOrientation();

    boolean isSearchEnabled();

    int getPageRotation();

    void onReaderUpdated();

    void onToolbarVisibilityChanged(boolean visible);

    boolean isPrintEnabled();

    void setSearchProgressVisible(boolean visible);

    boolean isTextSelectable();

    boolean isHighlightEnabled();

    boolean isCopyEnabled();

    boolean isThumbnailEnabled();
}
