/*
 * Robolectric tests that drive the app's home screen against files written into the emulated
 * shared storage. Each test writes documents with write or writePdf, starts MainActivity and polls
 * with waitFor, which idles the main looper between checks, until the background indexing shows up
 * in the type grid's counts. Helpers then press grid cells, rows, popup items and dialog buttons,
 * take the intent each press records, and build the started activity from that intent, so a test
 * follows the path a user's taps would. The database in DatabaseHolder outlives each test in the
 * process, so emptyIndex clears it before every test, and the helpers lean on idling and short
 * sleeps to let background work reach the UI.
 */
package com.garnelia.pdfviewer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.filelist.DocumentTypeAdapter;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.MainActivity;
import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.common.bean.DocumentData;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;
import app.dialog2.GrantDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.garnelia.pdfviewer.PDFViewActivity;
import com.garnelia.pdfviewer.service.ReaderService;
import com.garnelia.pdfviewer.ui.home.FileListActivity;
import com.garnelia.pdfviewer.ui.home.FileListFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import store.ReaderStore;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.database.DatabaseHolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen over the document index: type grid, lists, sort, search and file actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexTest {

    /** The database stays open in its holder from one test to the next, as in one process: start empty. */
    @Before
    public void emptyIndex() throws Exception {
        // The clear runs on its own thread and is joined, which keeps the database call off the
        // test thread (Robolectric runs it as the main thread) and still guarantees the tables are
        // empty before the test body starts.
        Thread clear = new Thread(() -> DatabaseHolder.Companion.getInstance().getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    /** The app started on a device with empty shared storage, with or without all-files access. */
    static void startDevice(boolean allFilesAccess) throws Exception {
        AppHost.start();
        grantAllFilesAccess(allFilesAccess);
    }

    /**
     * Sets the all-files-access app-op for this app's uid and package in the shadow AppOpsManager;
     * MODE_ERRORED is the denied state the no-access test relies on to bring up the grant dialog.
     */
    static void grantAllFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Writes a file of size zero bytes under the shared storage root, so only its extension and
     * length matter to the index; the name may hold folders, as in "sub/s.pdf".
     */
    static File write(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Making the parent folders is what lets nested names work; for a file at the root the
        // folder already exists and the call does nothing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A one-page PDF, smaller than the other documents written here. */
    static File writePdf(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            // A black square near the top, so the page's picture is told from a blank cover.
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.addRect(100, 500, 300, 200);
                content.fill();
            }
            // Saving through PDFBox gives a real one-page PDF that the app can open, render and
            // count pages of, unlike the zero-filled files from write.
            document.save(file);
        }
        // Keeping the PDF under 2000 bytes makes it the smallest of the six documents in
        // homeWithSixDocuments, since f.zip is exactly 2000; the size sort tests depend on a.pdf
        // coming first.
        assertTrue(file.length() < 2000);
        return file;
    }

    /**
     * Polls up to 300 times: each round runs the main looper's pending tasks, which is where
     * results posted by background threads land, then checks, then sleeps 20 ms, about 6 s of
     * sleeping in all before the test fails with what it waited for.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Returns the first child of the navigation host, the destination shown when the activity
     * starts; it throws if the host has no child yet.
     */
    static Fragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main2);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Scans the grid's entries for the first one of the given type and returns its count, or -1
     * when the type has no entry at all, so a shown count of 0 is told apart from an absent cell.
     */
    static int count(DocumentTypeAdapter adapter, int type) {
        for (DocumentData data : adapter.getDocuments()) {
            if (data.getFileType() == type) {
                return data.getCount();
            }
        }
        return -1;
    }

    @Test
    public void homeGridCountsEachTypeOfTheIndexedStorage() throws Exception {
        startDevice(true);
        write("a.pdf", 10);
        write("b.docx", 20);
        write("c.xlsx", 30);
        write("d.pptx", 40);
        write("e.txt", 50);
        write("f.zip", 60);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home(main).requireView().findViewById(R.id.main_grid_list);
        DocumentTypeAdapter adapter = (DocumentTypeAdapter) grid.getAdapter();
        // The counts fill in asynchronously, so the total and the archive cell are each waited
        // for; the other types are then asserted once, expecting exactly one file apiece.
        waitFor("the total", () -> count(adapter, 0) == 6);
        waitFor("the archive count", () -> count(adapter, 10) == 1);
        // Type 4 is the PDF cell: the tests that open type 4 list only a.pdf.
        assertEquals(1, count(adapter, 4));
        assertEquals(1, count(adapter, 1));
        assertEquals(1, count(adapter, 2));
        assertEquals(1, count(adapter, 3));
        assertEquals(1, count(adapter, 5));
    }

    /** The six documents of the issue indexed by the home screen, which is returned. */
    static MainActivity homeWithSixDocuments() throws Exception {
        startDevice(true);
        writePdf("a.pdf");
        // The sizes are all different so the size order is fixed: a.pdf (under 2000) < f.zip 2000
        // < c.xlsx 3000 < d.pptx 4000 < e.txt 5000 < b.docx 6000, while the name order runs a to
        // f.
        write("b.docx", 6000);
        write("c.xlsx", 3000);
        write("d.pptx", 4000);
        write("e.txt", 5000);
        write("f.zip", 2000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocumentTypeAdapter adapter = (DocumentTypeAdapter) ((RecyclerView) home(main).requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        // Only the total is awaited; tests that need a single type's count wait for it themselves.
        waitFor("the index", () -> count(adapter, 0) == 6);
        return main;
    }

    /** Presses the grid cell of the type and starts the screen it asks for. */
    static FileListActivity openType(MainActivity main, int type) throws Exception {
        return openTypeController(main, type).get();
    }

    /** As openType, keeping the controller that drives the screen's lifecycle. */
    static ActivityController<FileListActivity> openTypeController(MainActivity main, int type) throws Exception {
        RecyclerView grid = home(main).requireView().findViewById(R.id.main_grid_list);
        DocumentTypeAdapter adapter = (DocumentTypeAdapter) grid.getAdapter();
        int position = 0;
        // Walks the adapter's entries to the cell of the wanted type; if no cell has that type the
        // walk runs off the list and throws.
        while (adapter.getDocuments().get(position).getFileType() != type) {
            position++;
        }
        // The click does not launch anything under Robolectric; the shadow records the intent,
        // which the next lines take and use to build the list screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup drives the new screen through create, start and resume, and the idle lets the
        // tasks it posted run before the caller looks at it.
        ActivityController<FileListActivity> list = Robolectric.buildActivity(FileListActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Measuring and laying out at a fixed 1080 by 20000 gives room for every row, so each
        // adapter position has a bound view holder; rows left off screen would come back null
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Names are collected in adapter order, so callers compare both content and order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            names.add(((android.widget.TextView) holder.itemView.findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    static List<String> waitShown(RecyclerView list, String... expected) throws InterruptedException {
        List<String> want = Arrays.asList(expected);
        // Whole-list equality: the wait ends only when the rows are exactly the expected names in
        // the expected order.
        waitFor("list " + want, () -> shown(list).equals(want));
        return want;
    }

    static RecyclerView listOf(FileListActivity activity) {
        return activity.findViewById(R.id.file_list);
    }

    static View row(RecyclerView list, String name) {
        // Calling shown first lays the list out so every row has a view holder before the search.
        shown(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (((android.widget.TextView) item.findViewById(R.id.file_name)).getText().toString().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Opens the sort popup from the toolbar menu and presses one of its choices. */
    static void sortBy(FileListActivity activity, int choice) {
        // The menu item with this id opens the sort popup; the latest popup is taken, so each call
        // presses a choice in a freshly opened one.
        shadowOf(activity).clickMenuItem(R.id.action_name_desc);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView homeTab(MainActivity main, int position) throws InterruptedException {
        ViewPager2 pager = home(main).requireView().findViewById(R.id.view_pager);
        // Switching without smooth scroll makes the page current at once, and the idle lets the
        // pager attach its fragment.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their file_type argument: position 0 is the recent list (7)
            // and position 1 the favourites list (8), matching how the recent and favourites tests
            // call this helper.
            if (fragment instanceof FileListFragment
                    && fragment.requireArguments().getInt("file_type") == (position == 0 ? 7 : 8)) {
                return fragment.requireView().findViewById(R.id.file_list);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void pdfListShowsThePdfWithItsFirstPageAsCover() throws Exception {
        FileListActivity pdfs = openType(homeWithSixDocuments(), 4);
        waitShown(listOf(pdfs), "a.pdf");
        ImageView cover = row(listOf(pdfs), "a.pdf").findViewById(R.id.icon);
        // The cover may still be a TransitionDrawable fading in from a placeholder; its last layer
        // is the image being faded to, which is what gets checked.
        waitFor("the first page drawn as the cover", () -> {
            Drawable shown = cover.getDrawable();
            if (shown instanceof TransitionDrawable) {
                TransitionDrawable fade = (TransitionDrawable) shown;
                shown = fade.getDrawable(fade.getNumberOfLayers() - 1);
            }
            if (!(shown instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap page = ((BitmapDrawable) shown).getBitmap();
            // Samples every fourth pixel in each direction and passes on the first with a red
            // component below 64, a dark pixel that the black square drawn by writePdf supplies; a
            // blank page or a non-bitmap placeholder keeps the wait going.
            for (int x = 0; x < page.getWidth(); x += 4) {
                for (int y = 0; y < page.getHeight(); y += 4) {
                    if (Color.red(page.getPixel(x, y)) < 64) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void sortPopupOrdersTheAllListByNameAndSizeBothWays() throws Exception {
        FileListActivity all = openType(homeWithSixDocuments(), 0);
        RecyclerView list = listOf(all);
        // Sort key and direction persist between presses: name gives f.zip to a.pdf descending,
        // asc reverses it, size keeps asc and gives a.pdf, f.zip, c.xlsx, d.pptx, e.txt, b.docx,
        // and desc reverses that.
        sortBy(all, com.garnelia.pdfviewer.common.R.id.sort_name);
        waitShown(list, "f.zip", "e.txt", "d.pptx", "c.xlsx", "b.docx", "a.pdf");
        sortBy(all, com.garnelia.pdfviewer.common.R.id.order_by_asc);
        waitShown(list, "a.pdf", "b.docx", "c.xlsx", "d.pptx", "e.txt", "f.zip");
        sortBy(all, com.garnelia.pdfviewer.common.R.id.sort_size);
        waitShown(list, "a.pdf", "f.zip", "c.xlsx", "d.pptx", "e.txt", "b.docx");
        sortBy(all, com.garnelia.pdfviewer.common.R.id.order_by_desc);
        waitShown(list, "b.docx", "e.txt", "d.pptx", "c.xlsx", "f.zip", "a.pdf");
    }

    @Test
    public void searchAsYouTypeFindsTheName() throws Exception {
        FileListActivity all = openType(homeWithSixDocuments(), 0);
        SearchView search = (SearchView) shadowOf(all).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Passing false sets the text without submitting, as typing does; of the six names only
        // b.docx contains "b".
        search.setQuery("b", false);
        waitShown(listOf(all), "b.docx");
    }

    /** Starring the one row a search found keeps the list at that row. */
    @Test
    public void searchResultStaysAfterStarringItsRow() throws Exception {
        MainActivity main = homeWithSixDocuments();
        FileListActivity all = openType(main, 0);
        SearchView search = (SearchView) shadowOf(all).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("b", false);
        RecyclerView list = listOf(all);
        waitShown(list, "b.docx");
        row(list, "b.docx").findViewById(R.id.btn_favorite).performClick();
        // The favourites tab showing b.docx proves the star was stored before the filtered list is
        // checked again.
        waitShown(homeTab(main, 1), "b.docx");
        // About half a second of sleeping and idling gives any re-emitted list time to reach the
        // adapter, so the final check sees the list after the star, not before it.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("b.docx"), shown(list));
    }

    @Test
    public void homeCountsShowAgainAfterRecentThenHome() throws Exception {
        MainActivity main = homeWithSixDocuments();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Leaving for the dashboard and returning replaces the home destination, so its grid is
        // looked up again from the primary navigation fragment instead of reusing the first one.
        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main2)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        DocumentTypeAdapter adapter = (DocumentTypeAdapter) ((RecyclerView) home.requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        waitFor("the counts", () -> count(adapter, 0) == 6 && count(adapter, 4) == 1);
    }

    @Test
    public void renameFromTheActionPopupMovesFileAndRow() throws Exception {
        FileListActivity all = openType(homeWithSixDocuments(), 0);
        RecyclerView list = listOf(all);
        row(list, "b.docx").findViewById(R.id.more_options).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rename).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Only "g" is typed; the expected row g.docx shows the rename keeps the file's extension.
        DialogInputExtKt.getInputField(dialog).setText("g");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Both conditions are needed: the new name appearing alone could still leave the old row
        // listed.
        waitFor("the renamed row", () -> shown(list).contains("g.docx") && !shown(list).contains("b.docx"));
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "g.docx").exists());
        assertTrue(!new File(root, "b.docx").exists());
    }

    @Test
    public void deleteFromTheActionPopupRemovesFileAndRow() throws Exception {
        MainActivity main = homeWithSixDocuments();
        FileListActivity all = openType(main, 0);
        RecyclerView list = listOf(all);
        row(list, "e.txt").findViewById(R.id.more_options).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.delete).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Five rows remain out of six once e.txt is gone.
        waitFor("the row to go", () -> shown(list).size() == 5 && !shown(list).contains("e.txt"));
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "e.txt").exists());
        DocumentTypeAdapter grid = (DocumentTypeAdapter) ((RecyclerView) home(main).requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        // The grid's total drops from 6 to 5, and the text cell stays present with a count of 0
        // rather than disappearing, which would give -1.
        waitFor("the home total", () -> count(grid, 0) == 5);
        assertEquals("no text file is left", 0, count(grid, 5));
    }

    @Test
    public void favouriteStarListsTheDocumentUnderFavourites() throws Exception {
        MainActivity main = homeWithSixDocuments();
        FileListActivity all = openType(main, 0);
        row(listOf(all), "a.pdf").findViewById(R.id.btn_favorite).performClick();
        waitShown(homeTab(main, 1), "a.pdf");
    }

    @Test
    public void openingRoutesByTypeAndPutsTheLastOpenedFirstInRecent() throws Exception {
        MainActivity main = homeWithSixDocuments();
        FileListActivity all = openType(main, 0);
        RecyclerView list = listOf(all);
        // Each office extension and .txt open in the same reader activity, .zip in the archive
        // screen and .pdf in the PDF viewer; a.pdf is opened last so it must end up first in
        // recent.
        String[][] routes = {
                {"b.docx", "com.garnelia.pdfviewer.office.officerreader.AppActivity"},
                {"c.xlsx", "com.garnelia.pdfviewer.office.officerreader.AppActivity"},
                {"d.pptx", "com.garnelia.pdfviewer.office.officerreader.AppActivity"},
                {"e.txt", "com.garnelia.pdfviewer.office.officerreader.AppActivity"},
                {"f.zip", "com.garnelia.pdfviewer.ArchivesActivity"},
                {"a.pdf", PDFViewActivity.class.getName()},
        };
        for (String[] route : routes) {
            row(list, route[0]).performClick();
            Intent started = shadowOf(all).getNextStartedActivity();
            // route[0] is the assertion message, so a failure names the file that went to the
            // wrong screen.
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            // The pause separates the openings in time, so a.pdf, opened last, is strictly the
            // latest.
            Thread.sleep(5);
        }
        RecyclerView recent = homeTab(main, 0);
        // Recent must hold all six opened documents with a.pdf at the top.
        waitFor("a.pdf first in recent", () -> shown(recent).size() == 6 && shown(recent).get(0).equals("a.pdf"));
    }

    @Test
    public void withoutAccessTheGrantDialogShowsAndListsStayEmpty() throws Exception {
        startDevice(false);
        write("a.pdf", 10);
        // The folder watchers of earlier tests' services still run in this process: let them index
        // the file, then empty the index again, as on a device where nothing was watching.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        emptyIndex();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without all-files access the home screen is expected to put up the grant dialog as its
        // latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GrantDialog);
        assertTrue(dialog.isShowing());
        // The extra sleep and idle give any indexing the chance to show up, so the zero counts
        // below are not read before the work could have happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        DocumentTypeAdapter adapter = (DocumentTypeAdapter) ((RecyclerView) home(main).requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        assertEquals(0, count(adapter, 0));
        assertEquals(0, count(adapter, 4));
        // Position 0 is the recent tab, which must also be empty.
        assertEquals(0, homeTab(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void readerServiceAddsANewDocumentToTheStoreAndTheIndex() throws Exception {
        startDevice(true);
        // The service is created and started before the file is written, so the file's creation is
        // something it has to observe.
        Robolectric.buildService(ReaderService.class).create().startCommand(0, 1);
        File created = write("new.pdf", 10);
        waitFor("the new file in the reader store",
                () -> ReaderStore.getDefault().getPaths().contains(created.getAbsolutePath()));
        // The query's first emission is taken on the test thread; the list it holds is empty until
        // the new file's row exists.
        waitFor("the new file in the index", () -> !DatabaseHolder.Companion.getInstance().getDatabase()
                .documentDao().findByPath(created.getAbsolutePath()).blockingFirst().isEmpty());
    }

    @Test
    public void restartRefreshesTheIndexNewFilesInGoneOutHiddenFoldersSkipped() throws Exception {
        MainActivity main = homeWithSixDocuments();
        // Worked through: six documents, minus c.xlsx deleted, plus sub/s.pdf, with .hidden/h.pdf
        // and notes.bin not counted, leaves a total of 6, two PDFs and no sheets.
        new File(Environment.getExternalStorageDirectory(), "c.xlsx").delete();
        writePdf("sub/s.pdf");
        writePdf(".hidden/h.pdf");
        write("notes.bin", 10);
        // The app started again finds the index filled and brings it up to date with storage.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocumentTypeAdapter grid = (DocumentTypeAdapter) ((RecyclerView) home(again).requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        waitFor("the new pdf", () -> count(grid, 4) == 2);
        waitFor("the gone sheet", () -> count(grid, 2) == 0);
        assertEquals(6, count(grid, 0));
    }

    @Test
    public void removingFromRecentKeepsTheFile() throws Exception {
        MainActivity main = homeWithSixDocuments();
        FileListActivity all = openType(main, 0);
        // Opening a.pdf puts it into recent; the started viewer intent is not needed here.
        row(listOf(all), "a.pdf").performClick();
        RecyclerView recent = homeTab(main, 0);
        waitShown(recent, "a.pdf");
        row(recent, "a.pdf").findViewById(R.id.more_options).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // In the recent tab's popup the delete choice removes the entry from recent only, with no
        // confirm dialog pressed; the file itself must stay.
        popup.getContentView().findViewById(R.id.delete).performClick();
        waitFor("recent to empty", () -> recent.getAdapter().getItemCount() == 0);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "a.pdf").exists());
        waitShown(listOf(all), shown(listOf(all)).toArray(new String[0]));
        // The all-documents list still shows a.pdf after it left recent.
        assertTrue(shown(listOf(all)).contains("a.pdf"));
    }
    @Test
    public void infoFromTheActionPopupShowsNameSizeAndPages() throws Exception {
        FileListActivity all = openType(homeWithSixDocuments(), 0);
        row(listOf(all), "a.pdf").findViewById(R.id.more_options).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((app.dialog.DocumentInfoFragment) all.getSupportFragmentManager().findFragmentByTag("bottom_info")).requireView();
        File pdf = new File(Environment.getExternalStorageDirectory(), "a.pdf");
        assertEquals("a.pdf", ((android.widget.TextView) sheet.findViewById(R.id.name)).getText().toString());
        // The expected size is formatted by the app's own formatter from the file's real length,
        // so the check does not depend on the byte count PDFBox wrote.
        assertEquals(app.ext.ByteFormatter.INSTANCE.formatSize(pdf.length()), ((android.widget.TextView) sheet.findViewById(R.id.size)).getText().toString());
        // writePdf adds a single page, hence "1".
        assertEquals("1", ((android.widget.TextView) sheet.findViewById(R.id.page_count)).getText().toString());
    }

    /** Turning the device with the Info sheet open brings the list and the sheet back. */
    @Test
    public void infoSheetComesBackWhenTheListIsRecreated() throws Exception {
        ActivityController<FileListActivity> controller = openTypeController(homeWithSixDocuments(), 0);
        row(listOf(controller.get()), "a.pdf").findViewById(R.id.more_options).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation stands in for turning the device: the sheet must be restored by its tag and
        // its dialog shown again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = controller.get().getSupportFragmentManager().findFragmentByTag("bottom_info");
        assertTrue(sheet instanceof app.dialog.DocumentInfoFragment);
        assertTrue(((app.dialog.DocumentInfoFragment) sheet).getDialog().isShowing());
    }

    /** The home screen opened from the new-file notification opens the file once, not again when turned. */
    @Test
    public void targetPathOpensOnceAndNotAgainWhenTheHomeScreenIsRecreated() throws Exception {
        startDevice(true);
        File pdf = writePdf("a.pdf");
        // The target_path extra is the request to open that file as soon as the home screen
        // starts.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("target_path", pdf.getAbsolutePath());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals(PDFViewActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Draining the recorded intents leaves only those started after recreation to be checked
        // below.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // drain whatever else the start asked for
        }
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Any intent started after recreation may have no component, but none may target the PDF
        // viewer again.
        for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            assertTrue("opened again: " + started, started.getComponent() == null
                    || !PDFViewActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void shareFromTheActionPopupSendsTheFileThroughTheAppsProvider() throws Exception {
        FileListActivity all = openType(homeWithSixDocuments(), 0);
        row(listOf(all), "b.docx").findViewById(R.id.more_options).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share).performClick();
        // Share starts a chooser wrapping an ACTION_SEND intent that carries the file as a stream
        // Uri.
        Intent chooser = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the Uri through the content resolver and getting 6000 bytes, b.docx's size,
        // shows the Uri resolves to the shared file.
        try (java.io.InputStream in = all.getContentResolver().openInputStream(stream)) {
            assertEquals(6000, in.readAllBytes().length);
        }
    }

    @Test
    public void viewModeTogglesThePdfListBetweenGridAndRows() throws Exception {
        FileListActivity pdfs = openType(homeWithSixDocuments(), 4);
        RecyclerView list = listOf(pdfs);
        // The PDF list opens as a grid; each press of the view-mode item flips the layout manager,
        // and the wait lets the row be re-laid out.
        assertTrue(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        shadowOf(pdfs).clickMenuItem(R.id.action_view_mode);
        waitShown(list, "a.pdf");
        assertTrue(!(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager));
        shadowOf(pdfs).clickMenuItem(R.id.action_view_mode);
        waitShown(list, "a.pdf");
        assertTrue(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
    }

    @Test
    public void searchScreenFromTheHomeMenuFindsTheName() throws Exception {
        MainActivity main = homeWithSixDocuments();
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent started = shadowOf(main).getNextStartedActivity();
        com.garnelia.pdfviewer.ContainerActivity search = Robolectric
                .buildActivity(com.garnelia.pdfviewer.ContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("b", true);
        com.garnelia.pdfviewer.ui.home.MainListFragment tabs = null;
        // The last MainListFragment found holds the result tabs, and its current tab's list is
        // checked.
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.garnelia.pdfviewer.ui.home.MainListFragment) {
                tabs = (com.garnelia.pdfviewer.ui.home.MainListFragment) fragment;
            }
        }
        RecyclerView list = tabs.getCurrentFragment().requireView().findViewById(R.id.file_list);
        waitShown(list, "b.docx");
    }

    @Test
    public void pickModeOfTheMergeToolReturnsBothCheckedPdfs() throws Exception {
        startDevice(true);
        writePdf("a.pdf");
        writePdf("z.pdf");
        Robolectric.buildActivity(MainActivity.class).setup();
        FileListActivity picker = pickerOfTool(R.id.action_merge_pdf);
        RecyclerView list = listOf(picker);
        waitFor("both pdfs", () -> shown(list).size() == 2);
        // In pick mode a tap checks a row instead of opening the document, so both PDFs end up
        // selected.
        row(list, "a.pdf").performClick();
        row(list, "z.pdf").performClick();
        assertEquals(Arrays.asList("a.pdf", "z.pdf"), confirmed(picker));
    }

    @Test
    public void pickModeOfTheConvertToolListsEveryTypeAndReturnsTheTappedDocx() throws Exception {
        homeWithSixDocuments();
        FileListActivity picker = pickerOfTool(R.id.action_convert_to_pdf);
        RecyclerView list = listOf(picker);
        // The convert tool's picker lists all six documents, not only PDFs.
        waitFor("all six", () -> shown(list).size() == 6);
        row(list, "b.docx").performClick();
        assertEquals(Arrays.asList("b.docx"), confirmed(picker));
    }

    /** Taps the tool on the PDF tools screen and starts the file list it asks for. */
    private static FileListActivity pickerOfTool(int toolId) {
        // The "pdf_tools" action makes ContainerActivity show the tools list.
        Intent tools = new Intent(RuntimeEnvironment.getApplication(), com.garnelia.pdfviewer.ContainerActivity.class)
                .putExtra("action", "pdf_tools");
        com.garnelia.pdfviewer.ContainerActivity toolScreen = Robolectric
                .buildActivity(com.garnelia.pdfviewer.ContainerActivity.class, tools).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView toolList = toolScreen.findViewById(R.id.list);
        // The tools list is laid out at a fixed size so every tool has a view holder to click.
        toolList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        toolList.layout(0, 0, 1080, 20000);
        // The tool's position comes from the app's own tool icon list, taken to be in the same
        // order as the rows shown; a tool id not in it makes the loop run off the end.
        List<com.garnelia.pdfviewer.common.bean.IconBean> icons = app.ext.ByteFormatter.INSTANCE.getToolIcons();
        int position = 0;
        while (icons.get(position).getIconId() != toolId) {
            position++;
        }
        toolList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tool starts the picker for a result, so the intent is taken from the
        // started-for-result record.
        Intent pick = shadowOf(toolScreen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
    }

    /** Presses the picker's confirm button: the names it hands back, sorted. */
    private static List<String> confirmed(FileListActivity picker) {
        // Confirming must finish the picker and leave the chosen documents in the result intent's
        // "data" list.
        picker.findViewById(R.id.confirm).performClick();
        assertTrue(picker.isFinishing());
        ArrayList<com.garnelia.pdfviewer.common.bean.DocumentBean> picked =
                shadowOf(picker).getResultIntent().getParcelableArrayListExtra("data");
        List<String> names = new ArrayList<>();
        for (com.garnelia.pdfviewer.common.bean.DocumentBean bean : picked) {
            names.add(bean.getFileName());
        }
        // Sorting makes the result independent of the order the rows were tapped in.
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void pullToRefreshIndexesANewFile() throws Exception {
        MainActivity main = homeWithSixDocuments();
        // A PDF in a subfolder is written after the index is filled, so only the refresh can add
        // it.
        writePdf("sub/n.pdf");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = home(main).requireView().findViewById(R.id.main_refresh);
        // A finished pull calls the layout's refresh listener once the spinner has settled, which
        // takes animation frames Robolectric doesn't draw: the listener is called as the layout calls it.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class
                .getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        DocumentTypeAdapter grid = (DocumentTypeAdapter) ((RecyclerView) home(main).requireView()
                .findViewById(R.id.main_grid_list)).getAdapter();
        // The new file brings the PDF count from one to two.
        waitFor("the new pdf counted", () -> count(grid, 4) == 2);
    }
}
