/*
 * Shows an office or PDF document in a single screen. It works out a local file path from the
 * launching intent, copying content URIs into the cache when needed, and hands that path to a
 * ReaderPresenter whose view fills an AppFrame. Menu, search, print, image export and slideshow
 * requests go to the presenter as numeric codes through fireAction and getActionValue. The
 * presenter calls back through the ReaderControl and GestureListener methods here, mostly
 * handleActionEvent. init is posted from onCreate so it runs after the views exist, and a
 * main-thread Handler drives both the timed slideshow and the auto-hiding floating play bar.
 */
package com.garnelia.pdfviewer.office.officerreader;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.common.base.BaseActivity;
import com.garnelia.pdfviewer.common.bean.DocumentBean;
import com.garnelia.pdfviewer.common.bean.IconBean;
import com.garnelia.pdfviewer.common.helpers.AdHelper;
import com.garnelia.pdfviewer.common.helpers.UriPathConverter;
import com.garnelia.pdfviewer.office.R;
import com.garnelia.pdfviewer.office.pg.control.Presentation;
import com.garnelia.pdfviewer.office.ss.sheetbar.SheetBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.iconlist.MenuAdapter;

import app.ads4.AnalyticsTracker;
import app.ads4.LoadingDialog;
import app.ads4.RatingManager;

import app.database.DatabaseHolder;

import app.docs.ext.DocumentUtilsKtKt;

import app.viewer.BottomMenuDialog;
import app.viewer.DocumentPrinter;
import app.viewer.SettingsStore;

import app.pdf.FilePathResolver;

import pages.Pagination;

import printing.PrintAdapter;

import readercontrol.DocumentSession;
import readercontrol.DrawContext;
import readercontrol.GestureListener;
import readercontrol.ReaderControl;
import readercontrol.ReaderPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The activity is also the presenter's main frame: onCreate passes it to setMainFrame, and
 * onDestroy detaches it. It receives submitted search text and the bottom-sheet menu actions
 * through the extra listener interfaces.
 */
public class AppActivity extends BaseActivity implements ReaderControl, SearchView.OnQueryTextListener,
        MenuAdapter.OnMenuActionListener, GestureListener {

    /**
     * uiHandler reacts to message what == 0 by sliding the play bar out. showPlayBarAgain
     * schedules that message after 2000 ms. Both use the literal values rather than these
     * constants, so changing a constant alone changes neither.
     */
    public static final int MSG_HIDE_PLAY_BAR = 0;
    /**
     * Value of scrollDirection for horizontal scrolling; the page layout popup writes 0 for its
     * horizontal choice.
     */
    public static final int SCROLL_DIRECTION_HORIZONTAL = 0;
    public static final int PLAY_BAR_HIDE_DELAY = 2000;
    /**
     * Value of scrollDirection for vertical scrolling; the popup's vertical choice writes 1 to
     * both the field and SettingsStore.
     */
    public static final int SCROLL_DIRECTION_VERTICAL = 1;
    /**
     * Matches SettingsStore's ppt view type 1, the mode in which configureMenu shows the slideshow
     * play button.
     */
    public static final int VIEW_MODE_SINGLE_PAGE = 1;

    /**
     * Loaded from SettingsStore in onCreate by narrowing the stored int to a byte. The presenter
     * reads it through getPageListViewMovingPosition, so it must stay 0 or 1.
     */
    private byte scrollDirection = 0;
    /**
     * Snapshot of the ppt view type. The popup refreshes it each time it opens and compares it
     * when the single-page choice is tapped, to decide whether the activity must be recreated.
     */
    private int viewMode = 0;
    private ReaderPresenter readerPresenter;
    private boolean isFullScreen;
    private boolean isPageBarHidden;
    private boolean isHeaderVisible;
    private AppFrame appFrame;
    private String filePath;
    private String cacheDirPath;
    private String tempDirPath;
    private View backgroundView;
    /**
     * Typed as Object because getBackgroundColor returns it to the presenter; it holds a boxed
     * ARGB int.
     */
    private Object backgroundColor = Color.GRAY;
    private AppBarLayout appBarLayout;
    private Menu optionsMenu;
    private View mainRootView;
    private View searchBar;
    private AppCompatImageView fullScreenButton;
    private boolean isToggleFlagSet;
    private int pageIndex = 0;
    /**
     * Bound to the main looper, so slideshow steps and the delayed play-bar hide run on the UI
     * thread. onDestroy removes every callback and message it holds.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                slideOutView(playBarContainer);
            }
        }
    };
    private View playBar;
    private ImageView playPauseButton;
    /**
     * Set by the play/pause button and by SlideShowTask when the show ends. onStart and onStop use
     * it to resume or pause a running show across visibility changes.
     */
    private boolean isSlideShowPlaying = false;
    /**
     * Created lazily by beginSlideShow and reused, so removeCallbacks with this same instance
     * cancels any pending step.
     */
    private SlideShowTask autoPlayTask;
    private Toolbar toolbar;
    private View pageView;
    private boolean isBarsHidden = false;
    private SheetBar sheetBar;
    private View playBarContainer;
    private AppCompatEditText searchEditText;
    /**
     * Stays -1 until configureMenu derives it from the extension, so a menu built before init
     * shows none of the type-specific items.
     */
    private int documentType = -1;// 0: doc, 1: xls, 2: ppt, 3: pdf
    /**
     * Created in init and reused by the search branches of handleActionEvent, which set its text
     * before each show.
     */
    private Toast toast;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowLayoutParams = null;
    private View leftSemiView;
    private AppCompatTextView statusTextView;
    private LoadingDialog progressDialog;
    /**
     * Holds the subscription for the background copy of a content URI; dispose cancels it when the
     * activity goes away.
     */
    private Disposable documentController;
    private boolean isDisposed;
    /**
     * Chooses the slide direction in showPlayBarAgain and the tab click handler. No shown code
     * changes it from true.
     */
    private boolean isPlayBarOnRight = true;
    /**
     * Saved under "theme_id" in the instance state. A positive value makes onCreate use a white
     * title and a fixed up arrow instead of theme-resolved colours.
     */
    private int themeResId = 0;
    /**
     * Time in milliseconds of the last interstitial attempt. Starting at 0 lets the first
     * showFullAdIfDue check pass.
     */
    private long lastFullAdTime = 0;

    @Override
    public void addReaderView() {
        // This view is not added to any layout here; setFullScreenMode only toggles its
        // visibility. Leaving full screen dereferences it without a null check, so this method
        // must have run before then.
        backgroundView = new View(getApplicationContext());
        backgroundView.setBackgroundColor(Color.GRAY);
        View viewFocusMask = readerPresenter.getView();
        // -1 is MATCH_PARENT, so the presenter's view fills appFrame in both directions.
        LinearLayout.LayoutParams focusMaskParams = new LinearLayout.LayoutParams(-1, -1);
        appFrame.addView(viewFocusMask, focusMaskParams);
    }

    @Override
    public boolean handleActionEvent(int eventType, final Object eventData) {
        Exception error = null;
        switch (eventType) {
            case 0:
                try {
                    onBackPressed();
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            case 15:
            case 20:
                return true;

            case 25:
                try {
                    setTitle((String) eventData);
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            // These codes are acknowledged as handled without any action.
            case 268435464:
                return true;

            case 1073741828:
                try {
                    sheetBar.setFocusSheetButton((Integer) eventData);
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            case 536870912:
                try {
                    onSheetVisibilityChanged(true);
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            case 536870913:
                try {
                    onPresentationPaused();
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            // A block of codes accepted with no work, so the presenter treats them as consumed.
            case 536870937:
            case 536870938:
            case 536870939:
            case 536870940:
            case 536870941:
                return true;

            // Starts a new search. The pattern is trimmed first, so "   " becomes empty and goes
            // straight to the not-found toast without calling find. A null payload throws
            // NullPointerException, which is reported through the error handler.
            case 788529152:
                try {
                    String pattern = (String) eventData;
                    pattern = pattern.trim();
                    if (pattern.length() > 0 && readerPresenter.getFind().find(pattern)) {
                        setSearchProgressVisible(true);
                        return true;
                    }
                    setSearchProgressVisible(false);
                    toast.setText(R.string.content_not_found);
                    toast.show();
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            // 788529154 searches forward and 788529153 backward; setupSearchViews sends them from
            // the forwards and backwards buttons. Only a failed step shows the toast.
            case 788529153:
            case 788529154:
                try {
                    boolean found = eventType == 788529154 ? readerPresenter.getFind().findForward()
                            : readerPresenter.getFind().findBackward();
                    if (!found) {
                        toast.setText(R.string.content_not_found);
                        toast.show();
                    }
                    return true;
                } catch (Exception e) {
                    error = e;
                }
                break;

            default:
                return false;

        }

        // Reached only after a try block threw, so error is non-null. Each link in the chain is
        // checked because the presenter may already be disposed.
        if (readerPresenter != null && readerPresenter.getSystemKit() != null &&
                readerPresenter.getSystemKit().getErrorHandler() != null) {
            readerPresenter.getSystemKit().getErrorHandler().handleError(error);
        }
        return true;
    }

    @Override
    public Object getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void onMenuAction(@NonNull IconBean iconBean) {
        int menuId = iconBean.getIconId();
        // Toggles the search bar: it is shown when currently GONE and hidden otherwise.
        if (menuId == R.id.action_search) {
            setSearchBarVisible(searchBar.getVisibility() == View.GONE);
        } else if (menuId == R.id.action_print) {
            showLoadingDialog();
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    readerPresenter.getActionValue(536870944, null);
                }
            });
        } else if (menuId == R.id.action_convert_to_picture) {
            // A VIP item proceeds only when RatingManager is enabled, the same flag that hides the
            // banner ad. Otherwise the premium screen opens and the conversion does not start.
            if (iconBean.isVIP() && !RatingManager.Companion.getInstance(AppActivity.this).isEnabled()) {
                openPremiumActivity();
                return;
            }
            showLoadingDialog();
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    readerPresenter.getActionValue(1342177286, null);
                }
            });
        }
    }

    @Override
    public String getAppName() {
        return getString(R.string.sys_name);
    }

    @Override
    public void dispose() {
        isDisposed = true;
        if (readerPresenter != null) {
            readerPresenter.dispose();
            readerPresenter = null;
        }
        if (documentController != null) {
            documentController.dispose();
            documentController = null;
        }
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return scrollDirection;
    }

    /**
     * Resolves the path in this order. The "filePath" extra is used as given. Otherwise a file:
     * URI gives its path, a missing URI finishes the activity, and other URIs go through
     * FilePathResolver. When that still yields null, an empty second result starts a background
     * copy of the content into the cache. Only a path reached without that branch is cleaned,
     * titled, opened and recorded here.
     */
    private void init() {
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        Intent intent = getIntent();
        this.filePath = intent.getStringExtra("filePath");
        if (this.filePath == null) {
            final Uri fileUri = intent.getData();
            if (fileUri != null && "file".equals(fileUri.getScheme())) {
                this.filePath = fileUri.getPath();
            } else {
                if (fileUri == null) {
                    finish();
                    return;
                }
                this.filePath = resolveFilePath(this, fileUri);
            }
            if (getFilePath() == null) {
                this.filePath = FilePathResolver.Companion.getSharedInstance().getFilePath(this, fileUri);
                if (TextUtils.isEmpty(filePath)) {
                    // The copy runs on the io scheduler and its result is handled on the main
                    // thread. On success the callback repeats the title, menu, open and record
                    // steps below, because init has already returned by then.
                    showLoadingDialog();
                    // The callback opens the file only if the copied file exists. Otherwise the
                    // loading dialog is dismissed and the activity finishes.
                    documentController = Observable.fromCallable(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return UriPathConverter.INSTANCE.createTempFileToCache(AppActivity.this, fileUri);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    final File file = new File(s);
                                    if (file.exists()) {
                                        filePath = s;
                                        final String fileName = file.getName();
                                        setTitle(fileName);
                                        getSupportActionBar().setTitle(fileName);
                                        // The copied path is stored in DocumentSession before
                                        // opening, as the direct path is not.
                                        DocumentSession.getInstance().setFilePath(filePath);
                                        dismissLoadingDialog();
                                        configureMenu();
                                        if (readerPresenter != null) {
                                            readerPresenter.openFile(filePath);
                                        }
                                        recordRecentDocument(filePath);
                                    } else {
                                        dismissLoadingDialog();
                                        finish();
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    dismissLoadingDialog();
                                    finish();
                                }
                            });
                }
                return;
            }
            if (getFilePath() == null) {
                finish();
                return;
            }
            int index = getFilePath().indexOf(":");
            if (index > 0) {
                filePath = filePath.substring(index + 3);
            }
            this.filePath = Uri.decode(filePath);
        }
        // The title is the last path segment, for example "/sdcard/Docs/a.xlsx" gives "a.xlsx". A
        // path with no separator, or one only at index 0 such as "/a.pdf", shows the whole string.
        int separatorIndex = filePath.lastIndexOf(File.separator);
        if (separatorIndex > 0) {
            String fileName = filePath.substring(separatorIndex + 1);
            setTitle(fileName);
            getSupportActionBar().setTitle(fileName);
        } else {
            setTitle(filePath);
            getSupportActionBar().setTitle(filePath);
        }
        // configureMenu must come first: it sets documentType and wires the play button, which the
        // presenter's later callbacks and menu handlers depend on.
        configureMenu();
        if (readerPresenter != null) {
            readerPresenter.openFile(filePath);
        }
        recordRecentDocument(filePath);
    }

    /**
     * Creates at most one dialog for the activity and shows it only when hidden, so repeated
     * requests do not stack dialogs.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(AppActivity.this, "");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void setFullScreenMode(boolean fullscreen) {
        isFullScreen = fullscreen;
        if (isFullScreen) {
            toolbar.setVisibility(View.GONE);
            if (backgroundView != null) {
                backgroundView.setVisibility(View.GONE);
            }
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // After one second, only a Presentation view is told that full screen was entered;
            // other document views get no notice.
            getReaderView().getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getReaderView().getView() instanceof Presentation) {
                        ((Presentation) getReaderView().getView()).onFullScreenEntered();
                    }
                }
            }, 1000);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().requestLayout();
        }
    }

    @Override
    public boolean isPageBarHidden() {
        return isPageBarHidden;
    }

    @Override
    public boolean isHeaderVisible() {
        return isHeaderVisible;
    }

    @Override
    public void setHeaderVisible(boolean show) {
        this.isHeaderVisible = show;
    }

    /**
     * The type comes from the lowercased full path's ending, with no dot required. "Report.DOCX"
     * becomes "report.docx" and matches "docx", giving 0. Unlisted endings such as ".rtf" also
     * fall to 0, so they get the word-processor menu.
     */
    private void configureMenu() {
        String name = filePath.toLowerCase();
        if (name.endsWith("doc") || name.endsWith("docx") || name.endsWith("txt") ||
                name.endsWith("dot") || name.endsWith("dotx") || name.endsWith("dotm")) {
            documentType = 0;
        } else if (name.endsWith("xls") || name.endsWith("xlsx") || name.endsWith("xlt") ||
                name.endsWith("xltx") || name.endsWith("xltm") || name.endsWith("xlsm")) {
            documentType = 1;
        } else if (name.endsWith("ppt") || name.endsWith("pptx") || name.endsWith("pot") ||
                name.endsWith("pptm") || name.endsWith("potx") || name.endsWith("potm")) {
            documentType = 2;
        } else if (name.endsWith("pdf")) {
            documentType = 3;
        } else {
            documentType = 0;
        }
        // Does nothing while optionsMenu is still null; onCreateOptionsMenu then applies the type
        // itself.
        updateMenuVisibility();
        // playBar must already be found by onCreate, since the lookup happens for every document
        // type.
        playPauseButton = playBar.findViewById(R.id.play);

        // For presentations the play button is visible only in ppt view type 1. Each tap flips
        // between starting and stopping the show and swaps the icon to match the new state.
        if (getDocumentType() == 2) {
            if (playBar != null) {
                playPauseButton.setVisibility(SettingsStore.getInstance(this).getPptViewType() == 1 ? View.VISIBLE : View.GONE);
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSlideShowPlaying) {
                            isSlideShowPlaying = false;
                            playPauseButton.setImageResource(R.drawable.ic_play);
                            stopSlideShow();
                        } else {
                            playPauseButton.setImageResource(R.drawable.ic_pause);
                            beginSlideShow();
                            isSlideShowPlaying = true;
                        }
                    }
                });
            }
        } else {
            playPauseButton.setVisibility(View.GONE);
        }
        // Logs one event per open, named by type, for example "app_activity_2" for a presentation.
        AnalyticsTracker.Companion.getInstance(this).logEvent("app_activity_" + getDocumentType(), "");

    }


    /**
     * Looks up the path once (take(1)) on the io scheduler. An existing row only gets its
     * last-open time refreshed. Otherwise a new row is inserted with the file's size, name,
     * extension and parent folder. No error consumer is supplied.
     */
    private void recordRecentDocument(String filePath) {
        DatabaseHolder.Companion
                .getInstance().getDatabase()
                .documentDao()
                .findByPath(filePath)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<DocumentBean>>() {
                    @Override
                    public void accept(List<DocumentBean> mediaEntities) throws Exception {
                        if (mediaEntities.size() > 0) {
                            DocumentBean mediaEntity = mediaEntities.get(0);
                            mediaEntity.setLastOpenTime(System.currentTimeMillis());
                            DatabaseHolder.Companion.getInstance().getDatabase().documentDao().update(mediaEntity);
                        } else {
                            File file = new File(filePath);
                            // Example: "/storage/emulated/0/Download/a.pdf" stores "Download". A
                            // file directly in the external storage root stores "".
                            String parentDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    .equals(file.getParent()) ? "" : file.getParentFile().getName();
                            DocumentBean entity = new DocumentBean(0, filePath, parentDir, file.getName(),
                                    file.length(), 0L, DocumentUtilsKtKt.getFileExtension(file.getName()), 0,
                                    0L, System.currentTimeMillis(), 0, 0);
                            DatabaseHolder.Companion.getInstance().getDatabase().documentDao()
                                    .insertIgnoreAll(entity)
                                    .subscribe();
                        }
                    }
                });
    }

    /**
     * Parks the bar one width left of the screen and slides it right over 300 ms. With the bar on
     * the right it moves by its own width, so a width of 120 goes from -120 to 0. When the slide
     * ends, message 0 is scheduled to slide it out again 2000 ms later.
     */
    private void showPlayBarAgain() {
        float translationX = isPlayBarOnRight ?
                playBarContainer.getWidth() : mainRootView.getWidth();
        playBarContainer.setX(-playBarContainer.getWidth());
        playBarContainer.setVisibility(View.VISIBLE);
        playBarContainer.animate().xBy(translationX).withStartAction(new Runnable() {
            @Override
            public void run() {
                playBarContainer.setVisibility(View.VISIBLE);
            }
        }).withEndAction(new Runnable() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }).setDuration(300).start();

    }


    /**
     * Skips this class's onBackPressed, with its full-screen, slideshow and ad handling, and goes
     * straight to the platform's back behaviour.
     */
    public void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the given bitmap and path in a PictureDialog built with type 2.
     */
    private void showPictureDialog(String path, final Bitmap imageBitmap) {
        PictureDialog.Builder dialogBuilder = new PictureDialog.Builder(this);
        dialogBuilder.setType(2);

        dialogBuilder.show(path, imageBitmap);
    }

    /**
     * Hands printing to the platform PrintManager through a PrintAdapter for the file. Null
     * attributes let the print dialog choose its defaults.
     */
    private void printDocument(String title, String path) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        printManager.print(title, new PrintAdapter(this, title, path), null);
    }

    /**
     * Runs off the main thread. It asks the presenter for the page count, then renders pages 1 to
     * count inclusive, skipping pages that come back null. Each page is saved as "<title>_<page>",
     * for example "a.docx_3.jpg" for page 3.
     */
    private void saveAllPagesAsImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> bitmapList = new ArrayList<>();
                int pageCount = (Integer) readerPresenter.getActionValue(536870923, null);
                for (int i = 1; i <= pageCount; i++) {
                    Bitmap bitmap = (Bitmap) readerPresenter.getActionValue(805306371, i);
                    if (bitmap != null) {
                        Objects.toString(getTitle());
                        saveNamedPicture(bitmap, getTitle() + "_" + i);
                        bitmapList.add(bitmap);
                    }

                }
            }
        }).start();
    }

    /**
     * A theme attribute may point at a colour resource, which is resolved through ContextCompat,
     * or hold a literal colour in data. A resourceId of 0 means the literal case.
     */
    private int resolveThemeColor(@AttrRes int c) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(c, typedValue, true);
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(this, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * Thin wrapper around the shared FilePathResolver, which init uses for non-file URIs.
     */
    public String resolveFilePath(Context context, Uri uri) {
        return FilePathResolver.Companion.getSharedInstance().getFilePath(context, uri);
    }


    public int getDocumentType() {
        return documentType;
    }

    public DrawContext getReaderView() {
        return readerPresenter;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Reads the "_data" column of the first row. Any exception, including a null cursor or a
     * missing column, returns null.
     */
    private String getDataColumnPath(Context context, Uri uri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    null);
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Looks up the platform's status_bar_height dimension by name and converts it to pixels with
     * this activity's resources.
     */
    private int getStatusBarHeight() {
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Starts the premium screen by explicit component name, so it resolves only while that class
     * exists in that package.
     */
    private void openPremiumActivity() {
        Intent premiumIntent = new Intent();
        ComponentName premiumActivity = new ComponentName("com.garnelia.pdfviewer", "com.garnelia.pdfviewer.activity.PremiumActivity");
        premiumIntent.setComponent(premiumActivity);
        startActivity(premiumIntent);
    }

    /**
     * Measures the view with unspecified width and height, so it takes its natural size. The
     * return value is the spec itself; the measured size is read from v afterwards.
     */
    private int measureView(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return spec;
    }

    /**
     * The cache directory is worked out once and reused: a folder in external storage when
     * mounted, with a ".cache" subfolder. Each call overwrites the same picTemp.jpg at JPEG
     * quality 100. The bitmap is recycled in finally, even after a failed write, so callers must
     * not use it afterwards.
     */
    private void saveTempPicture(Bitmap imageBitmap) {
        if (imageBitmap == null) {
            return;
        }
        if (cacheDirPath == null) {
            File dir;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(Environment.getExternalStorageDirectory(), "OnePDFReader");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                cacheDirPath = dir.getAbsolutePath();
            }
            dir = new File(cacheDirPath + File.separatorChar + ".cache");
            if (!dir.exists()) {
                dir.mkdir();
            }
            cacheDirPath = dir.getAbsolutePath();
        }
        File file = new File(cacheDirPath + File.separatorChar
                + "picTemp.jpg");
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            imageBitmap.recycle();
        }
    }

    /**
     * Same directory logic as saveTempPicture, but under "tempPic" and one file per name. A
     * repeated name overwrites the earlier file, and the bitmap is always recycled.
     */
    private void saveNamedPicture(Bitmap imageBitmap, String name) {
        if (tempDirPath == null) {
            File dir;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(Environment.getExternalStorageDirectory(), "OnePDFReader");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                tempDirPath = dir.getAbsolutePath();
            }
            dir = new File(tempDirPath + File.separatorChar + "tempPic");
            if (!dir.exists()) {
                dir.mkdir();
            }
            tempDirPath = dir.getAbsolutePath();
        }
        File file = new File(tempDirPath + File.separatorChar + name
                + ".jpg");
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            imageBitmap.recycle();
        }
    }

    /**
     * Pads the app bar by the status bar height so its content sits below the status bar when the
     * window draws behind it.
     */
    private void applyToolbarColor() {
        int color = resolveThemeColor(android.R.attr.colorPrimary);
        appBarLayout.setBackgroundColor(color);
        appBarLayout.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * Title colour comes from the theme's menuIconColor attribute, so it follows the current
     * theme.
     */
    private void applyToolbarTitleColor() {
        int color = DocumentUtilsKtKt.getThemeColor(this, R.attr.menuIconColor);
        toolbar.setTitleTextColor(color);
    }

    /**
     * True only when the current configuration's night bits equal UI_MODE_NIGHT_YES; undefined
     * night mode counts as day.
     */
    private boolean isNightMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Search via the icon ignores empty input. Forwards and backwards move to the next and previous
     * hit of the last search.
     */
    private void setupSearchViews() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSearchBarVisible(false);
            }
        });
        final AppCompatImageView searchIcon = findViewById(R.id.search_icon);
        searchEditText = findViewById(R.id.search_content);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchQuery = searchEditText.getText().toString();
                if (!TextUtils.isEmpty(searchQuery)) {
                    handleActionEvent(788529152, searchQuery);
                }
            }
        });
        findViewById(R.id.forwards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleActionEvent(788529154, null);
            }
        });
        findViewById(R.id.backwards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleActionEvent(788529153, null);
            }
        });
    }

    /**
     * Users for whom RatingManager is enabled get the container hidden and no request. Others get
     * an adaptive banner sized to the screen width, with a "collapsible" extra of "bottom" passed
     * to the AdMob adapter.
     */
    private void setupBannerAd() {
        FrameLayout adContainerView = findViewById(R.id.adView);
        if (RatingManager.Companion.getInstance(AppActivity.this).isEnabled()) {
            adContainerView.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(AppActivity.this);
        adContainerView.addView(adView);
        adView.setAdUnitId(getString(com.garnelia.pdfviewer.common.R.string.office_view_banner));
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * Flips isToggleFlagSet on each call.
     */
    private void toggleHeaderFlag() {
        isToggleFlagSet = !isToggleFlagSet;
    }

    /**
     * onCreate calls this, and since lastFullAdTime starts at 0, the first interstitial attempt
     * happens when the screen opens.
     */
    private void tryShowFullAd() {
        showFullAdIfDue();
    }

    /**
     * Forces the opposite orientation. Portrait switches to sensor landscape, and any other value,
     * including undefined, switches to sensor portrait.
     */
    private void updateOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The banner width is the display width in dp: 1080 px at density 2.75 gives 392, which picks
     * the anchored adaptive size for the current orientation.
     */
    private AdSize createAdSize() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int adWidth = (int) (display.getWidth() / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Skips null so the current title is kept.
     */
    public void setTitleIfNotNull(String title) {
        if (title != null)
            setTitle(title);
    }

    /**
     * Each run asks the presenter whether another step is possible. On true it advances and
     * reschedules itself 1200 ms later; on false or null it marks the show stopped, resets the
     * icon and runs the stop sequence.
     */
    public class SlideShowTask implements Runnable {

        @Override
        public void run() {
            Object canAdvance = readerPresenter.getActionValue(536870926, null);
            if (canAdvance != null && (Boolean) canAdvance) {
                readerPresenter.fireAction(1358954500, null);
                uiHandler.postDelayed(this, 1200);
            } else {
                isSlideShowPlaying = false;
                playPauseButton.setImageResource(R.drawable.ic_play);
                stopSlideShow();
            }
        }
    }

    /**
     * Allows at most one interstitial per 180000 ms (three minutes). The time is recorded before
     * the ad call, so an attempt that shows nothing still starts the wait. Both paths return
     * false, so callers that check the result always carry on.
     */
    private boolean showFullAdIfDue() {
        if ((System.currentTimeMillis() - lastFullAdTime) < 180000) {
            return false;
        }
        lastFullAdTime = System.currentTimeMillis();
        AdHelper.Companion.getInstance(AppActivity.this).showFullAd(this, com.garnelia.pdfviewer.common.R.string.wp_view_full_ad, false);
        return false;
    }

    /**
     * Posted so it runs after pending UI work. The screen stays on while playing. removeCallbacks
     * comes before postDelayed so that calling this twice, from onStart and the button, leaves
     * only one pending step.
     */
    private void beginSlideShow() {
        appFrame.post(new Runnable() {
            @Override
            public void run() {
                readerPresenter.fireAction(1358954497, null);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                isBarsHidden = true;
                if (autoPlayTask == null) {
                    autoPlayTask = new SlideShowTask();
                }
                uiHandler.removeCallbacks(autoPlayTask);
                uiHandler.postDelayed(autoPlayTask, 1200);
            }
        });
    }

    /**
     * Builds a popup that marks the current ppt view type and scroll direction in red and the
     * others in the normal text colour, with a dark or light background following night mode. Each
     * choice saves to SettingsStore, then on a posted pass informs the presenter and dismisses the
     * popup.
     */
    private void showPageLayoutPopup(View anchorView) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.pop_page_layout, null);
        LinearLayoutCompat llRoot = popupView.findViewById(R.id.pop_window_root);
        if (isNightMode()) {
            llRoot.setBackgroundResource(R.drawable.pop_window_bg);
        } else {
            llRoot.setBackgroundResource(R.drawable.pop_window_bg_light);
        }
        int mainColor = ContextCompat.getColor(this, R.color.red);
        int textColor = ContextCompat.getColor(this, isNightMode() ?
                R.color.dark_gray : R.color.primary_text_color);
        AppCompatTextView tvJump = popupView.findViewById(R.id.action_page_jump);
        AppCompatTextView tvContinuous = popupView.findViewById(R.id.action_page_continous);
        AppCompatTextView tvHorizontal = popupView.findViewById(R.id.scroll_direction_horizontal);
        AppCompatTextView tvVertical = popupView.findViewById(R.id.scroll_direction_vertical);
        // Reread on each open so the highlight matches the stored setting, not an earlier
        // snapshot.
        viewMode = SettingsStore.getInstance(this).getPptViewType();

        if (viewMode == 1) {
            tvJump.setTextColor(mainColor);
            Drawable jump = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_jump, mainColor, 255);
            tvJump.setCompoundDrawablesWithIntrinsicBounds(null, jump, null, null);
            tvContinuous.setTextColor(textColor);
            Drawable contiuous = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_continous, textColor, 255);
            tvContinuous.setCompoundDrawablesWithIntrinsicBounds(null, contiuous, null, null);
        } else {
            tvJump.setTextColor(textColor);
            Drawable jump = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    com.garnelia.pdfviewer.common.R.drawable.ic_jump, textColor, 255);
            tvJump.setCompoundDrawablesWithIntrinsicBounds(null, jump, null, null);
            tvContinuous.setTextColor(mainColor);
            Drawable contiuous = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    com.garnelia.pdfviewer.common.R.drawable.ic_continous, mainColor, 255);
            tvContinuous.setCompoundDrawablesWithIntrinsicBounds(null, contiuous, null, null);
        }
        if (scrollDirection == 0) {
            tvHorizontal.setTextColor(mainColor);
            Drawable horizontal = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_direction_horizontal, mainColor, 255);
            tvHorizontal.setCompoundDrawablesWithIntrinsicBounds(null, horizontal, null, null);
            tvVertical.setTextColor(textColor);
            Drawable vertical = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_direction_vetical, textColor, 255);
            tvVertical.setCompoundDrawablesWithIntrinsicBounds(null, vertical, null, null);
        } else {
            tvHorizontal.setTextColor(textColor);
            Drawable horizontal = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_direction_horizontal, textColor, 255);
            tvHorizontal.setCompoundDrawablesWithIntrinsicBounds(null, horizontal, null, null);
            tvVertical.setTextColor(mainColor);
            Drawable vertical = DocumentUtilsKtKt.getTintedDrawable(getResources(),
                    R.drawable.ic_direction_vetical, mainColor, 255);
            tvVertical.setCompoundDrawablesWithIntrinsicBounds(null, vertical, null, null);
        }
        final PopupWindow popupWindow = new PopupWindow(this);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.getInstance(AppActivity.this).setPptViewType(1);
                appFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        readerPresenter.fireAction(1358954507, null);
                        setPlayBarVisibility(View.VISIBLE);
                        popupWindow.dismiss();
                        // Choosing single-page mode recreates the activity only when coming from
                        // another mode, so the new layout takes effect. Picking the current mode
                        // again keeps the activity.
                        if (viewMode != 1) {
                            recreate();
                        }
                    }
                });
            }
        });
        tvContinuous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.getInstance(AppActivity.this).setPptViewType(0);
                appFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        readerPresenter.fireAction(1358954508, null);
                        // Continuous mode hides the play button, and setPlayBarVisibility also
                        // hides the search item with it.
                        setPlayBarVisibility(View.GONE);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        tvHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.getInstance(AppActivity.this).setPptViewDirection(0);
                // scrollDirection changes at once so getPageListViewMovingPosition already reports
                // the new value when the posted presenter action runs.
                scrollDirection = 0;
                appFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollDirection = 0;
                        readerPresenter.fireAction(1358954509, null);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        tvVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.getInstance(AppActivity.this).setPptViewDirection(1);
                scrollDirection = 1;
                appFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        readerPresenter.fireAction(1358954510, null);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.pop_window_width));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent));
        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.END);
    }


    /**
     * Posted, and it may run after dispose, hence the null check. The keep-screen-on flag, the
     * pending step and the presenter's show are ended only when the presenter reports a value of
     * true.
     */
    private void stopSlideShow() {
        appFrame.post(new Runnable() {
            @Override
            public void run() {
                if (readerPresenter == null) return;
                Object result = readerPresenter.getActionValue(1358954496, null);
                if (result != null && (Boolean) result) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    uiHandler.removeCallbacks(autoPlayTask);
                    readerPresenter.fireAction(1358954498, null);
                }
            }
        });
    }

    /**
     * Parks the play bar container off the left edge and slides the leftSemiView tab in from the
     * left over 300 ms, at the play bar's current vertical position.
     */
    private void showPlayBarAnimated(View playBar) {
        playBarContainer.setX(-playBarContainer.getWidth());
        leftSemiView.setX(-leftSemiView.getWidth());
        leftSemiView.animate().xBy(leftSemiView.getWidth()).withStartAction(new Runnable() {
            @Override
            public void run() {
                leftSemiView.setY(AppActivity.this.playBar.getY());
                leftSemiView.setX(-leftSemiView.getWidth());
                leftSemiView.setVisibility(View.VISIBLE);
            }
        }).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Swaps between two item sets. When the bottom-sheet item is visible it is hidden, together
     * with view mode and highlight, and copy is shown. Otherwise the reverse happens. The
     * highlight and copy handlers call this before their presenter actions.
     */
    private void updateMenuItemVisibility() {
        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.sys_bottom_menu);
            if (item != null && item.isVisible()) {
                item.setVisible(false);
                optionsMenu.findItem(R.id.sys_view_mode).setVisible(false);
                optionsMenu.findItem(R.id.sys_copy_text).setVisible(true);
                optionsMenu.findItem(R.id.sys_menu_highlight).setVisible(false);
            } else {
                item.setVisible(true);
                optionsMenu.findItem(R.id.sys_menu_highlight).setVisible(true);
                optionsMenu.findItem(R.id.sys_view_mode).setVisible(true);
                optionsMenu.findItem(R.id.sys_copy_text).setVisible(false);
            }
        }
    }

    public void toggleFullScreen() {
        setFullScreenMode(!isFullScreen);
    }

    /**
     * The visibility is read once at the start and the alpha fades to the opposite over 300 ms.
     * GONE is applied only at the end, so a bar that is fading out still takes touches until then.
     */
    private void fadePlayBar() {
        final boolean show = playBar.getVisibility() == View.VISIBLE;
        playBar.setAlpha(show ? 1f : 0f);
        playBar.animate().alpha(show ? 0f : 1f).setDuration(300).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                playBar.setVisibility(show ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Example for a spreadsheet (type 1): bottom sheet, view mode, highlight, ppt view mode and
     * notes are hidden, and copy is shown. For a presentation in ppt view type 0, search is also
     * hidden.
     */
    private void updateMenuVisibility() {
        if (optionsMenu != null) {
            if (SettingsStore.getInstance(this).getPptViewType() == 0 &&
                    getDocumentType() == 2) {
                optionsMenu.findItem(R.id.sys_menu_search).setVisible(false);
            }

            optionsMenu.findItem(R.id.sys_ppt_view_mode).setVisible
                    (getDocumentType() == 2);

            optionsMenu.findItem(R.id.sys_bottom_menu).setVisible
                    (getDocumentType() != 1);
            optionsMenu.findItem(R.id.sys_view_mode).setVisible
                    (getDocumentType() == 0 || getDocumentType() == 4);
            optionsMenu.findItem(R.id.sys_menu_highlight).setVisible
                    (getDocumentType() == 0 || getDocumentType() == 4);
            optionsMenu.findItem(R.id.sys_copy_text).setVisible
                    (getDocumentType() == 1);

            optionsMenu.findItem(R.id.sys_notes).setVisible
                    (getDocumentType() == 2);

        }
    }

    /**
     * The search item follows the play button: hidden when GONE and shown otherwise. optionsMenu
     * must exist before this is called.
     */
    private void setPlayBarVisibility(int view) {
        if (playBar != null) {
            playBar.findViewById(R.id.play).setVisibility(view);
        }
        optionsMenu.findItem(R.id.sys_menu_search).setVisible(view != View.GONE);
    }

    /**
     * Presenter text lookups go to the shared TextProvider.
     */
    @Override
    public String translateText(String string) {
        return localization.TextProvider.getInstance().getText(string);
    }

    /**
     * The presenter calls this when a print, conversion or similar job started from the menu has
     * finished, closing the dialog shown for it.
     */
    @Override
    public void onLoadingDismissRequested() {
        dismissLoadingDialog();
    }

    @Override
    public void setPageBarHidden(boolean hidden) {
        isPageBarHidden = hidden;
    }

    private void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns 0 while sheetBar is null.
     */
    @Override
    public int getSheetBarHeight() {
        return sheetBar != null ? sheetBar.getSheetbarHeight() : 0;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so internal storage is
     * the fallback.
     */
    @Override
    public File getFilesDirOrCache() {
        File dir = getExternalFilesDir(null);
        return dir != null ? dir : getFilesDir();
    }

    public void togglePlayBar() {
        fadePlayBar();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Cancels any pending hide, then slides the view left by its x plus its width so its right
     * edge lands at 0. For example x = 50 and width 120 gives xBy(-170), ending at -120. After 500
     * ms the leftSemiView tab slides in to bring it back.
     */
    private void slideOutView(View playBar) {
        uiHandler.removeMessages(0);
        float playBarX = playBar.getX();
        float translationX = -playBar.getX() - playBar.getWidth();
        playBar.animate().xBy(translationX).setDuration(500).setInterpolator
                (new DecelerateInterpolator()).withEndAction(new Runnable() {
            @Override
            public void run() {
                showPlayBarAnimated(playBar);
            }
        }).start();
    }

    /**
     * Back is handled in order. Full screen is left first, stopping an active show. Otherwise an
     * active show is stopped. Otherwise any running reader is aborted, the interstitial is tried,
     * and the platform back runs.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            toggleFullScreen();
            Object result = readerPresenter.getActionValue(1358954496, null);
            if (result != null && (Boolean) result) {
                setFullScreenMode(false);
                uiHandler.removeCallbacks(autoPlayTask);
                readerPresenter.fireAction(1358954498, null);
            }
            return;
        }
        // shouldConsumeBackPress returns false, so this block always runs when not in full screen.
        if (!shouldConsumeBackPress()) {
            Object result = readerPresenter.getActionValue(1358954496, null);
            if (result != null && (Boolean) result) {
                readerPresenter.fireAction(1358954498, null);
            } else {
                if (readerPresenter.getReader() != null) {
                    readerPresenter.getReader().abort();
                }
                boolean adShowing = showFullAdIfDue();
                if (adShowing) {
                    return;
                }
                super.onBackPressed();
            }
        }
    }

    /**
     * Hook that never consumes back presses.
     */
    public final boolean shouldConsumeBackPress() {
        return false;
    }

    /**
     * Builds the toolbar and views, loads stored ppt settings, and creates the presenter with this
     * activity as its main frame. It then creates appFrame, posts init to it and adds it to the
     * container. Buttons, search, the first interstitial attempt and the play-bar gestures are
     * wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's theme (light, dark or the system's) is applied app-wide at start by ThemeManager;
        // there is no per-screen theme, so themeResId stays 0 and the default theme is kept.
        setContentView(R.layout.activity_office);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (themeResId > 0) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(com.garnelia.pdfviewer.common.R.drawable.ic_arrow_left_vector);
        } else {
            applyToolbarTitleColor();
        }
        DocumentPrinter.Companion.getInstance().attachContext(this);
        viewMode = SettingsStore.getInstance(this).getPptViewType();
        // The stored int direction is narrowed to the byte the presenter expects.
        scrollDirection = new Integer(SettingsStore.getInstance(this).getPptViewDirection()).byteValue();
        appBarLayout = findViewById(R.id.actionbar);
        mainRootView = findViewById(R.id.main_root);
        searchBar = findViewById(R.id.seach_bar);
        playBar = findViewById(R.id.play_bar_root);
        // Both fields refer to the same view, so animations and drag moves on the container also
        // move the bar that holds the play button.
        playBarContainer = playBar;
        leftSemiView = findViewById(R.id.semi_left_view);
        leftSemiView.setVisibility(View.VISIBLE);
        readerPresenter = new ReaderPresenter(this);
        readerPresenter.setMainFrame(this);
        appFrame = new AppFrame(getApplicationContext());
        // appFrame is not yet attached here; View.post queues the runnable until attachment, so
        // init sees a laid-out hierarchy and a finished onCreate.
        appFrame.post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
        LinearLayout rootContainer = findViewById(R.id.container);
        rootContainer.addView(appFrame, new LinearLayout.LayoutParams(-1, -1));
        fullScreenButton = findViewById(R.id.full_screen);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateOrientation();
            }
        });
        setupSearchViews();
        tryShowFullAd();
        tryShowFullAdLayout();
        setupPlayBarClick();
        setupPlayBarTouch();
    }

    private void tryShowFullAdLayout() {
    }

    /**
     * Tapping the tab cancels any pending hide, slides the tab out by its width (left while the
     * bar is on the right), then slides the bar back in, which restarts the hide timer.
     */
    private void setupPlayBarClick() {
        leftSemiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.removeMessages(0);
                float translationX = isPlayBarOnRight ? -leftSemiView.getWidth()
                        : leftSemiView.getWidth();
                leftSemiView.animate().translationXBy(translationX)
                        .setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        showPlayBarAgain();
                    }
                }).start();
            }
        });
    }


    /**
     * Dragging moves the bar by the raw pointer delta since the last event. A move from raw x 200
     * to 230 shifts it 30 px right. On release it slides out to the tab. Other actions return
     * false and are not consumed.
     */
    private void setupPlayBarTouch() {
        playBarContainer.setOnTouchListener(new View.OnTouchListener() {

            private float lastRawX;
            private float lastRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - lastRawX;
                        float deltaY = event.getRawY() - lastRawY;
                        float newX = v.getX() + deltaX;
                        float newY = v.getY() + deltaY;
                        v.setX(newX);
                        v.setY(newY);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        slideOutView(v);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Dialog ids come from the presenter, which builds the dialogs itself.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        return readerPresenter.createDialog(this, id);
    }

    /**
     * Menu icons are forced visible when the menu is the AppCompat MenuBuilder. The menu is kept
     * for later updates. If this runs before init, documentType is still -1 and configureMenu's
     * updateMenuVisibility adjusts the items afterwards.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            androidx.appcompat.view.menu.MenuBuilder m = (androidx.appcompat.view.menu.MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.sys_menu, menu);
        if (getDocumentType() == 1) {
            menu.findItem(R.id.sys_copy_text).setVisible(true);
        } else if (getDocumentType() == 2) {
            menu.findItem(R.id.sys_notes).setVisible(true);
        }
        optionsMenu = menu;
        updateMenuItemColors(menu, R.attr.menuIconColor);
        return true;
    }


    /**
     * dispose runs first, then the stored ad time is cleared and every handler callback is
     * removed, including a pending slideshow step, so nothing fires into the finished activity.
     */
    @Override
    protected void onDestroy() {
        dispose();
        AdHelper.Companion.getInstance(AppActivity.this).clearAdShowTime(com.garnelia.pdfviewer.common.R.string.wp_view_full_ad);
        uiHandler.removeCallbacksAndMessages(null);
        if (readerPresenter != null) {
            readerPresenter.setMainFrame(null);
            readerPresenter.setLoadListener(null);
            readerPresenter.setPageListener(null);
            readerPresenter.setTouchListener(null);
        }

        super.onDestroy();
    }

    /**
     * Handled items return true at once. Search, highlight, copy, notes and ppt view mode fall
     * through to super after starting their work.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button tries the interstitial first, then finishes.
        if (item.getItemId() == android.R.id.home) {
            if (AppActivity.this.showFullAdIfDue()) {
                return true;
            }
            finish();
            return true;
        } else if (item.getItemId() == R.id.sys_menu_search) {
            setSearchBarVisible(searchBar.getVisibility() == View.GONE);
        } else if (item.getItemId() == R.id.sys_menu_fullsreen) {
            toggleFullScreen();
            return true;
        } else if (item.getItemId() == R.id.sys_menu_rotate) {
            updateOrientation();
            return true;
        } else if (item.getItemId() == R.id.sys_menu_slide_show) {
            beginSlideShow();
            return true;
        } else if (item.getItemId() == R.id.sys_menu_highlight) {
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    // Types other than 0 and 4 fire a single action. Types 0 and 4 first switch
                    // the menu to its copy set, then fire a different action.
                    if (getDocumentType() != 0 && getDocumentType() != 4) {
                        readerPresenter.fireAction(1342177280, null);
                    } else {
                        updateMenuItemVisibility();
                        readerPresenter.fireAction(805306368, null);
                    }
                }
            });
        } else if (item.getItemId() == R.id.sys_view_mode) {
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    readerPresenter.fireAction(805306369, null);
                }
            });
            return true;
        } else if (item.getItemId() == R.id.sys_bottom_menu) {
            BottomMenuDialog dialog = new BottomMenuDialog();
            dialog.setDisplayMode(documentType);
            dialog.setClickListener(AppActivity.this);
            dialog.show(getSupportFragmentManager(), "bottom_sheet");
            return true;
        } else if (item.getItemId() == R.id.sys_copy_text) {
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    // Outside spreadsheets the copy also restores the normal menu set and fires
                    // the same follow-up action as the highlight branch. Spreadsheets only copy.
                    if (getDocumentType() != 1) {
                        updateMenuItemVisibility();
                        readerPresenter.fireAction(268435458, null);
                        readerPresenter.fireAction(805306368, null);
                        Toast.makeText(AppActivity.this, R.string.copy_to_clipboard,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        readerPresenter.fireAction(268435458, null);
                        Toast.makeText(AppActivity.this, R.string.copy_to_clipboard,
                                Toast.LENGTH_SHORT).show();
                    }
                }


            });
        } else if (item.getItemId() == R.id.sys_notes) {
            appFrame.post(new Runnable() {
                @Override
                public void run() {
                    readerPresenter.fireAction(1342177280, null);
                }
            });
        } else if (item.getItemId() == R.id.sys_ppt_view_mode) {
            showPageLayoutPopup(toolbar);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While the presenter reports an active show, the pending step is removed so slides stop
     * advancing in the background. The pause icon is kept for when onStart resumes.
     */
    @Override
    public void onPause() {
        super.onPause();

        Object result = readerPresenter.getActionValue(1358954496, null);
        if (result != null && (Boolean) result) {
            if (autoPlayTask != null) {
                uiHandler.removeCallbacks(autoPlayTask);
            }
            playPauseButton.setImageResource(R.drawable.ic_pause);
        }

    }

    /**
     * Live typing does nothing; searches start only on submit.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Empty or null text returns false and starts no search; anything else goes through the same
     * search code as the search icon.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!TextUtils.isEmpty(query)) {
            handleActionEvent(788529152, query);
            return true;
        }
        return false;
    }

    /**
     * themeResId is restored only for positive values, so a saved 0 leaves the default.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int bg = savedInstanceState.getInt("theme_id");
        if (bg > 0) {
            themeResId = bg;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves themeResId so onRestoreInstanceState can restore it after recreation, including the
     * recreate from the page layout popup.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("theme_id", themeResId);
    }

    /**
     * Resumes a show that was playing when the activity was stopped; beginSlideShow's
     * removeCallbacks keeps this from doubling steps.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isSlideShowPlaying) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            beginSlideShow();
        }
    }

    /**
     * Pauses a playing show but keeps isSlideShowPlaying true so onStart can resume it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isSlideShowPlaying) {
            playPauseButton.setImageResource(R.drawable.ic_play);
            stopSlideShow();
        }
    }

    /**
     * The bar is made visible before the fade so hiding is animated too. When the fade ends the
     * query text is cleared and the final visibility is set. Hiding goes from alpha 1 to 0, then
     * GONE.
     */
    private void setSearchBarVisible(final boolean visible) {
        searchBar.setAlpha(visible ? 0 : 1);
        searchBar.setVisibility(View.VISIBLE);
        searchBar.animate().alpha(visible ? 1 : 0).setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        searchEditText.setText("");
                        searchBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Every scroll gesture returns false, so none is consumed here.
     */
    @Override
    public boolean onScrollGesture(View view, MotionEvent e1, MotionEvent e2,
                                   float distanceX, float distanceY, byte scrollDirection1) {
        return false;
    }

    @Override
    public void onPageSizeChanged() {

    }

    @Override
    public void onPageIndexChanged(int pageIndex1) {

    }

    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public boolean isZoomSupported() {
        return true;
    }

    @Override
    public void onTouchReleased() {

    }

    @Override
    public boolean isScrollSupported() {
        return true;
    }

    @Override
    public boolean isPageBreakEnabled() {
        return true;
    }

    @Override
    public void onPagesSelected(List<Integer> pageIndices) {

    }

    @Override
    public void onBookmarkChanged(boolean bookmarked) {

    }

    @Override
    public boolean isThumbnailEnabled() {
        return true;
    }

    @Override
    public boolean isTextSelectable() {
        return true;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    @Override
    public boolean isCopyEnabled() {
        return true;
    }

    /**
     * Search progress callbacks from handleActionEvent are accepted and ignored.
     */
    @Override
    public void setSearchProgressVisible(boolean visible) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Reports the GBK character set as the default charset to the presenter.
     */
    @Override
    public String getDefaultCharset() {
        return "GBK";
    }

    @Override
    public boolean isNoteSupported() {
        return true;
    }

    /**
     * Reports a default orientation and a page rotation of 0 to the presenter.
     */
    @Override
    public byte getDefaultOrientation() {
        return 0;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public int getPageRotation() {
        return 0;
    }

    /**
     * handleActionEvent calls this for code 536870913.
     */
    public void onPresentationPaused() {

    }

    public Pagination getCurrentPageView() {
        return null;
    }

    public void onPageSelected() {

    }

    public void onDocumentLoaded() {

    }

    public void onPageRendered() {

    }

    public final void onPageScroll() {

    }

    public void setFullScreenPreference(boolean preference) {

    }

    public void onPageScrollEnd() {

    }

    public void onZoomChanged() {

    }

    public void onFullScreenChanged(boolean tab) {

    }

    @Override
    public void onReaderUpdated() {

    }

    /**
     * handleActionEvent calls this with true for code 536870912.
     */
    public void onSheetVisibilityChanged(boolean visible) {

    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {

    }

    /**
     * Reports printing as available; the print request itself goes through the bottom-sheet menu.
     */
    @Override
    public boolean isPrintEnabled() {
        return true;
    }

}
