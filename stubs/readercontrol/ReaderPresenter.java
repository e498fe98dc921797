// Stand-in for the office document engine's presenter (readercontrol.ReaderPresenter), not the engine
// itself: the engine is not in the tree. This plain presenter reads the document through
// DocumentContent (Apache POI, PDFBox, plain text) on a worker thread and shows its text in a PageBook
// (a Presentation for slides); it answers the action codes the reader's host uses.
package readercontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garnelia.pdfviewer.office.pg.control.Presentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.viewer.DocumentPrinter;
import app.viewer.SettingsStore;
import app.viewer.TempFiles;

public class ReaderPresenter implements DrawContext {

    private static final String TAG = "ReaderPresenter";

    /** getActionValue: print the document. */
    private static final int ACTION_PRINT = 0x20000020;
    /** getActionValue: save every page as a picture and open them in the image list. */
    private static final int ACTION_PAGES_TO_PICTURES = 0x50000006;
    /** getActionValue: the number of pages (sheets, slides) as an Integer. */
    private static final int ACTION_PAGE_COUNT = 0x2000000B;
    /** getActionValue(page from 1): a picture of the page. */
    private static final int ACTION_PAGE_PICTURE = 0x30000003;
    /** getActionValue: whether a running slide show has a next slide. */
    private static final int ACTION_SHOW_CAN_ADVANCE = 0x2000000E;
    /** getActionValue: whether a slide show is running. */
    private static final int ACTION_SHOW_RUNNING = 0x51000000;
    private static final int ACTION_SHOW_START = 0x51000001;
    private static final int ACTION_SHOW_STOP = 0x51000002;
    private static final int ACTION_SHOW_NEXT = 0x51000004;
    private static final int ACTION_MODE_JUMP = 0x5100000B;
    private static final int ACTION_MODE_CONTINUOUS = 0x5100000C;
    private static final int ACTION_DIRECTION_HORIZONTAL = 0x5100000D;
    private static final int ACTION_DIRECTION_VERTICAL = 0x5100000E;
    /** fireAction: show or hide the slides' notes. */
    private static final int ACTION_NOTES = 0x50000000;
    /** fireAction: text selection on or off. */
    private static final int ACTION_SELECT_TEXT = 0x30000000;
    /** fireAction: page frames on or off. */
    private static final int ACTION_VIEW_MODE = 0x30000001;
    /** fireAction: the selected text, or the current page's, to the clipboard. */
    private static final int ACTION_COPY = 0x10000002;
    /** ReaderControl.handleActionEvent: the document's title. */
    private static final int EVENT_TITLE = 25;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean aborted = new AtomicBoolean();
    private ReaderControl control;
    private ReaderControl mainFrame;
    private PageBook book;
    private String filePath;
    private final Find find = new Find();
    private final SystemKit systemKit = new SystemKit();
    private final Reader reader = new Reader();
    private Object loadListener;
    private Object pageListener;
    private Object touchListener;

    public ReaderPresenter(ReaderControl control) {
        this.control = control;
        this.mainFrame = control;
    }

    public void setMainFrame(ReaderControl mainFrame) {
        this.mainFrame = mainFrame;
    }

    private ReaderControl host() {
        return mainFrame != null ? mainFrame : control;
    }

    @Override
    public View getView() {
        return book;
    }

    /** Reads the file off the main thread; the host gets addReaderView, then the pages, then the dismiss. */
    public void openFile(final String path) {
        final ReaderControl host = host();
        if (host == null || path == null) {
            return;
        }
        filePath = path;
        DocumentSession.getInstance().setFilePath(path);
        final Activity activity = host.getActivity();
        final int kind = DocumentContent.kindOf(path);
        book = kind == DocumentContent.KIND_SLIDES ? new Presentation(activity) : new PageBook(activity);
        Object background = host.getBackgroundColor();
        if (background instanceof Integer) {
            book.setBackgroundColor((Integer) background);
        }
        if (host instanceof GestureListener) {
            book.setGestureListener((GestureListener) host);
        }
        host.addReaderView();
        final String charset = host.getDefaultCharset();
        final boolean single = kind == DocumentContent.KIND_SLIDES && SettingsStore.getInstance(activity).getPptViewType() == 1;
        // Page layout and direction are slide settings (the host's page layout menu is for slides).
        final boolean horizontal = kind == DocumentContent.KIND_SLIDES && host.getPageListViewMovingPosition() == 0;
        aborted.set(false);
        new Thread(() -> {
            DocumentContent content = null;
            Exception failure = null;
            try {
                content = DocumentContent.read(path, charset, aborted);
            } catch (Exception e) {
                failure = e;
            } catch (OutOfMemoryError e) {
                failure = new Exception(e);
            }
            final DocumentContent read = content;
            final Exception error = failure;
            mainHandler.post(() -> {
                ReaderControl now = host();
                if (aborted.get() || now == null || book == null) {
                    return;
                }
                if (read != null) {
                    book.show(read, single, horizontal);
                    now.handleActionEvent(EVENT_TITLE, new File(path).getName());
                } else {
                    systemKit.getErrorHandler().handleError(error);
                }
                now.onLoadingDismissRequested();
            });
        }, "office-reader").start();
    }

    public Find getFind() {
        return find;
    }

    public SystemKit getSystemKit() {
        return systemKit;
    }

    public Reader getReader() {
        return reader;
    }

    public Object getActionValue(int action, Object data) {
        switch (action) {
            case ACTION_PRINT:
                print();
                return null;
            case ACTION_PAGES_TO_PICTURES:
                savePagesAsPictures();
                return null;
            case ACTION_PAGE_COUNT:
                return book != null ? book.getPageCount() : 0;
            case ACTION_PAGE_PICTURE:
                return book != null && data instanceof Integer ? book.drawPage((Integer) data - 1) : null;
            case ACTION_SHOW_CAN_ADVANCE:
                return book != null && book.canAdvance();
            case ACTION_SHOW_RUNNING:
                return book != null && book.isShowing();
            default:
                return null;
        }
    }

    public void fireAction(int action, Object data) {
        if (book == null) {
            return;
        }
        switch (action) {
            case ACTION_SHOW_START:
                book.startShow();
                break;
            case ACTION_SHOW_NEXT:
                book.nextSlide();
                break;
            case ACTION_SHOW_STOP:
                book.stopShow();
                break;
            case ACTION_MODE_JUMP:
                book.setSingle(true);
                break;
            case ACTION_MODE_CONTINUOUS:
                book.setSingle(false);
                break;
            case ACTION_DIRECTION_HORIZONTAL:
                book.setHorizontal(true);
                break;
            case ACTION_DIRECTION_VERTICAL:
                book.setHorizontal(false);
                break;
            case ACTION_NOTES:
                book.toggleNotes();
                break;
            case ACTION_SELECT_TEXT:
                book.toggleSelectable();
                break;
            case ACTION_VIEW_MODE:
                book.toggleFlow();
                break;
            case ACTION_COPY:
                copy();
                break;
            default:
                // The stand-in has no behaviour for other codes.
                break;
        }
    }

    private void copy() {
        String text = book.selectedText();
        if (text == null) {
            text = book.pageText();
        }
        ClipboardManager clipboard = (ClipboardManager) book.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(new File(filePath).getName(), text));
        }
    }

    private void print() {
        ReaderControl host = host();
        if (host == null || filePath == null) {
            return;
        }
        try {
            DocumentPrinter.Companion.getInstance().printFile(host.getActivity(), filePath);
        } catch (Exception e) {
            systemKit.getErrorHandler().handleError(e);
        }
        host.onLoadingDismissRequested();
    }

    /**
     * Draws every page on the main thread, writes them as JPEG files under the host's files folder
     * on a worker thread and opens them in the image list.
     */
    private void savePagesAsPictures() {
        final ReaderControl host = host();
        if (host == null || book == null || filePath == null) {
            return;
        }
        final List<Bitmap> pictures = new ArrayList<>();
        for (int i = 0; i < book.getPageCount(); i++) {
            pictures.add(book.drawPage(i));
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        final String baseName = dot > 0 ? name.substring(0, dot) : name;
        final File folder = new File(host.getFilesDirOrCache(), "tempPic");
        final Context context = host.getActivity().getApplicationContext();
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            Exception failure = null;
            folder.mkdirs();
            for (int i = 0; i < pictures.size(); i++) {
                Bitmap picture = pictures.get(i);
                if (picture == null) {
                    continue;
                }
                File file = new File(folder, baseName + "_" + (i + 1) + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    paths.add(file.getAbsolutePath());
                } catch (Exception e) {
                    failure = e;
                }
                picture.recycle();
            }
            final Exception error = failure;
            mainHandler.post(() -> {
                ReaderControl now = host();
                if (now != null) {
                    now.onLoadingDismissRequested();
                }
                if (error != null) {
                    systemKit.getErrorHandler().handleError(error);
                }
                if (!paths.isEmpty()) {
                    TempFiles.INSTANCE.openImageList(context, paths);
                }
            });
        }, "office-pictures").start();
    }

    /** The stand-in has no dialogs of its own. */
    public Dialog createDialog(Activity activity, int id) {
        return null;
    }

    public void dispose() {
        aborted.set(true);
        book = null;
        control = null;
        mainFrame = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setLoadListener(Object listener) {
        loadListener = listener;
    }

    public void setPageListener(Object listener) {
        pageListener = listener;
    }

    public void setTouchListener(Object listener) {
        touchListener = listener;
    }

    /** Find in the document's text. */
    public class Find {

        /** Marks and shows the next hit of the text; false when there is none. */
        public boolean find(String text) {
            return book != null && text != null && !text.isEmpty() && book.find(text);
        }

        /** Moves to the next hit of the last search; false when there was none. */
        public boolean findForward() {
            return book != null && book.findAgain(true);
        }

        /** Moves to the previous hit of the last search; false when there was none. */
        public boolean findBackward() {
            return book != null && book.findAgain(false);
        }
    }

    /** The reading in progress. */
    public class Reader {

        /** Stops a read that has not finished; its result is dropped. */
        public void abort() {
            aborted.set(true);
        }
    }

    public class SystemKit {

        private final ErrorHandler errorHandler = new ErrorHandler();

        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }
    }

    /** Reports a failure to the user in a toast and to the log. */
    public class ErrorHandler {

        public void handleError(Exception e) {
            Log.e(TAG, "office reader", e);
            ReaderControl host = host();
            if (host == null || host.getActivity() == null) {
                return;
            }
            String message = host.getActivity().getString(com.garnelia.pdfviewer.common.R.string.file_open_failed);
            if (e != null && e.getMessage() != null) {
                message = message + ": " + e.getMessage();
            }
            Toast.makeText(host.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
