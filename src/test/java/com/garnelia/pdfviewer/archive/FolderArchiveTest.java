/*
 * Drives FolderListActivity, ArchivesActivity and the screens that lead to them against real files
 * under Robolectric's external storage directory. setUp makes a docs folder, a one-page PDF, a
 * text file and x.zip. The tests then click rows, menu items, popups and MaterialDialog buttons,
 * and check both the list on screen and the files on disk. Work done off the main thread is waited
 * for with await, which alternates looper idling with short real sleeps and fails showing the
 * latest toast. Rows are read only after names or row lays the list out at a fixed size, and
 * dialog text goes through typeInDialog, which also clears ShadowDialog's record.
 */
package com.garnelia.pdfviewer.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.ArchivesActivity;
import com.garnelia.pdfviewer.FolderListActivity;
import com.garnelia.pdfviewer.R;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The folder screen and the archive screen, driven as a user drives them, on files made here. */
@RunWith(RobolectricTestRunner.class)
public class FolderArchiveTest {
    /**
     * The external storage directory: emptied by AppHost.start before each test, then refilled by
     * setUp.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        // Files after setUp: root/docs/a.pdf, root/docs/sub/b.txt holding "bee", and root/x.zip
        // containing a.txt ("text a") and dir/b.txt ("text b"). Many assertions below rely on
        // exactly these names and contents.
        AppHost.start();
        root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "docs");
        new File(docs, "sub").mkdirs();
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(new File(docs, "a.pdf"));
        }
        write(new File(docs, "sub/b.txt"), "bee");
        zip(new File(root, "x.zip"), null);
    }

    // ---- the jobs ----

    @Test
    public void folderScreenBrowsesSearchesAndMakesFolders() throws Exception {
        // The percent label must be digits followed by %, for example 42%. The root list must show
        // both the docs folder and the zip.
        FolderListActivity act = startFolders(new Intent().putExtra("path", root.getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).contains("docs"));
        assertTrue(names(list).contains("x.zip"));
        assertTrue(((TextView) act.findViewById(R.id.percent)).getText().toString().matches("\\d+%"));

        row(list, "docs").performClick();
        await(() -> names(list).contains("a.pdf"));
        // Inside docs, the folder sub is listed before the file a.pdf, and the last breadcrumb
        // names the folder now open.
        assertEquals(List.of("sub", "a.pdf"), names(list));
        List<String> crumbs = names(act.findViewById(R.id.folder_list));
        assertEquals("docs", crumbs.get(crumbs.size() - 1));

        row(list, "sub").performClick();
        await(() -> names(list).contains("b.txt"));
        // Search filters the open folder: b keeps b.txt, zz leaves nothing, and the empty query
        // brings the full list back. Each query is submitted and then awaited.
        search(act, "b");
        await(() -> names(list).equals(List.of("b.txt")));
        search(act, "zz");
        await(() -> names(list).isEmpty());
        search(act, "");
        await(() -> names(list).equals(List.of("b.txt")));

        // the breadcrumb goes back up to docs; a new folder lands there
        row(act.findViewById(R.id.folder_list), "docs").performClick();
        await(() -> names(list).contains("a.pdf"));
        // The add item asks for a folder name. The folder must already exist on disk once the
        // dialog click has been idled, even before the list shows it.
        shadowOf(act).clickMenuItem(R.id.action_add);
        typeInDialog("new");
        assertTrue(new File(root, "docs/new").isDirectory());
        await(() -> names(list).contains("new"));
    }

    @Test
    public void folderScreenOpensDocumentsAndArchiveEntries() throws Exception {
        FolderListActivity act = startFolders(new Intent().putExtra("path", root.getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).contains("x.zip"));

        // Opening x.zip lists its entries in the same list by their full paths inside the zip, so
        // dir/b.txt is one row.
        row(list, "x.zip").performClick();
        await(() -> names(list).contains("a.txt"));
        assertEquals(List.of("a.txt", "dir/b.txt"), names(list));

        row(list, "a.txt").performClick();
        // Opening an entry starts the office reader on a filePath whose file must hold the entry's
        // text, "text a".
        Intent opened = awaitStarted(act);
        assertEquals("com.garnelia.pdfviewer.office.officerreader.AppActivity", opened.getComponent().getClassName());
        assertEquals("text a", read(new File(opened.getStringExtra("filePath"))));

        // back in the folder, a PDF opens in the PDF viewer
        row(act.findViewById(R.id.folder_list), root.getName()).performClick();
        await(() -> names(list).contains("docs"));
        row(list, "docs").performClick();
        await(() -> names(list).contains("a.pdf"));
        row(list, "a.pdf").performClick();
        opened = awaitStarted(act);
        assertEquals("com.garnelia.pdfviewer.PDFViewActivity", opened.getComponent().getClassName());
    }

    /**
     * In pick mode a row click checks the row instead of opening it. Confirm then finishes with
     * RESULT_OK and the absolute paths in the data extra.
     */
    @Test
    public void pickModeReturnsTheCheckedFiles() throws Exception {
        FolderListActivity act = startFolders(new Intent(Intent.ACTION_PICK)
                .putExtra("path", new File(root, "docs").getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).contains("a.pdf"));
        row(list, "a.pdf").performClick();
        act.findViewById(R.id.confirm).performClick();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(List.of(new File(root, "docs/a.pdf").getAbsolutePath()),
                shadowOf(act).getResultIntent().getStringArrayListExtra("data"));
    }

    /**
     * Extract-all writes into a folder named after the zip without its extension and keeps dir as
     * a subfolder. So x.zip yields root/x/a.txt and root/x/dir/b.txt.
     */
    @Test
    public void archiveScreenListsOpensAndExtractsAll() throws Exception {
        ArchivesActivity act = startArchive(new File(root, "x.zip"));
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).size() == 2);

        row(list, "a.txt").performClick();
        Intent opened = awaitStarted(act);
        assertEquals("text a", read(new File(opened.getStringExtra("filePath"))));

        shadowOf(act).clickMenuItem(R.id.action_unzip);
        await(() -> new File(root, "x/dir/b.txt").exists());
        assertEquals("text a", read(new File(root, "x/a.txt")));
        assertEquals("text b", read(new File(root, "x/dir/b.txt")));
        // the success dialog's "View" leads to the folder screen on the new folder
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // The success dialog's positive button must start the folder screen with path set to the
        // newly made folder.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        opened = shadowOf(act).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(new File(root, "x").getAbsolutePath(), opened.getStringExtra("path"));
    }

    /**
     * Opening an entry and extracting all each ask for the password on their own.
     */
    @Test
    public void encryptedZipAsksForThePassword() throws Exception {
        File e = new File(root, "e.zip");
        zip(e, "secret");
        ArchivesActivity act = startArchive(e);
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).size() == 2);

        // opening an entry asks first; the right password opens it
        row(list, "a.txt").performClick();
        awaitDialog();
        typeInDialog("secret");
        Intent opened = awaitStarted(act);
        assertEquals("text a", read(new File(opened.getStringExtra("filePath"))));

        shadowOf(act).clickMenuItem(R.id.action_unzip);
        awaitDialog();
        typeInDialog("secret");
        // The target folder is found by prefix through extracted, so the test accepts any folder
        // name starting with e that holds dir/b.txt.
        await(() -> extracted("e") != null);
        assertEquals("text b", read(new File(extracted("e"), "dir/b.txt")));
    }

    /**
     * rar4 builds the archive byte by byte. The wait is on the file reaching 8 bytes, the length
     * of "rar text", so the read below never sees a partly written file.
     */
    @Test
    public void rarListsAndExtracts() throws Exception {
        File rar = new File(root, "y.rar");
        Files.write(rar.toPath(), rar4("r.txt", "rar text".getBytes(StandardCharsets.UTF_8)));
        ArchivesActivity act = startArchive(rar);
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).equals(List.of("r.txt")));
        shadowOf(act).clickMenuItem(R.id.action_unzip);
        await(() -> new File(root, "y/r.txt").length() == 8);
        assertEquals("rar text", read(new File(root, "y/r.txt")));
    }

    @Test
    public void containerArchiveModeUnzips() throws Exception {
        // The launcher only starts an intent. The test reads that intent back from the
        // application's shadow and builds ContainerActivity from it.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.garnelia.pdfviewer.ContainerActivity.LAUNCHER.openArchive(app, new File(root, "x.zip").getAbsolutePath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity act = Robolectric.buildActivity(com.garnelia.pdfviewer.ContainerActivity.class, intent).setup().get();
        shadowOf(act).clickMenuItem(R.id.action_unzip);
        // The wait is on dir/b.txt reaching its full 6 bytes, the length of "text b".
        await(() -> new File(root, "x/dir/b.txt").length() == 6);
        assertEquals("text a", read(new File(root, "x/a.txt")));
    }

    /**
     * File type 10 is the archive cell of the home grid. Its add item must start the folder screen
     * for a result with ACTION_PICK.
     */
    @Test
    public void zipIsMadeFromTwoPickedFiles() throws Exception {
        write(new File(root, "docs/c.txt"), "sea");
        Intent intent = new Intent().putExtra("file_type", 10).setClassName(
                org.robolectric.RuntimeEnvironment.getApplication(), com.garnelia.pdfviewer.ui.home.FileListActivity.class.getName());
        Activity list = Robolectric.buildActivity(com.garnelia.pdfviewer.ui.home.FileListActivity.class, intent).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A copy is passed because startFolders sets the class name on the intent it receives, and
        // pick itself is handed to receiveResult below.
        FolderListActivity picker = startFolders(new Intent(pick));
        RecyclerView rows = picker.findViewById(R.id.data_list);
        await(() -> names(rows).contains("docs"));
        row(rows, "docs").performClick();
        await(() -> names(rows).contains("c.txt"));
        row(rows, "a.pdf").performClick();
        row(rows, "c.txt").performClick();
        picker.findViewById(R.id.confirm).performClick();

        // The picker's result is delivered to the list screen by hand. The name dialog that
        // follows turns the typed two into root/two.zip.
        shadowOf(list).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        typeInDialog("two");
        File made = new File(root, "two.zip");
        await(() -> made.exists() && made.length() > 0);
        // The file can exist before both entries are written, and opening it while it is still
        // being written may throw; that throw counts as not ready yet.
        await(() -> {
            try (ZipFile zip = new ZipFile(made)) {
                return zip.getFileHeaders().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        try (ZipFile zip = new ZipFile(made)) {
            assertEquals("sea", new String(zip.getInputStream(zip.getFileHeader("c.txt")).readAllBytes(), StandardCharsets.UTF_8));
            // a.pdf must be stored without compression, while c.txt is checked only for its text.
            assertEquals(net.lingala.zip4j.model.enums.CompressionMethod.STORE, zip.getFileHeader("a.pdf").getCompressionMethod());
        }
    }

    @Test
    public void homeFolderTileOpensTheStorageRoot() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The all-files access op is set to allowed for this app before MainActivity is built.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        com.garnelia.pdfviewer.MainActivity main = Robolectric.buildActivity(com.garnelia.pdfviewer.MainActivity.class)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment host = main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main2);
        RecyclerView grid = host.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.main_grid_list);
        app.filelist.DocumentTypeAdapter types = (app.filelist.DocumentTypeAdapter) grid.getAdapter();
        // Finds the storage cell by its file type 9 rather than by its position in the grid.
        int tile = 0;
        while (types.getDocuments().get(tile).getFileType() != 9) {
            tile++;
        }
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        FolderListActivity act = startFolders(shadowOf(main).getNextStartedActivity());
        RecyclerView list = act.findViewById(R.id.data_list);
        // The folder screen must open on the storage root and list exactly docs, then x.zip.
        await(() -> names(list).equals(List.of("docs", "x.zip")));
    }

    @Test
    public void folderSortPopupOrdersFilesBySizeBothWays() throws Exception {
        // 5000 bytes and 1 byte put x.zip between the two files in size, so the order shows the
        // sort direction. Descending gives big.txt, x.zip, small.txt, docs; ascending gives
        // small.txt, x.zip, big.txt, docs, with docs last both times.
        write(new File(root, "big.txt"), "b".repeat(5000));
        write(new File(root, "small.txt"), "s");
        FolderListActivity act = startFolders(new Intent().putExtra("path", root.getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).size() == 4);
        sortBy(act, com.garnelia.pdfviewer.common.R.id.sort_size);
        await(() -> names(list).equals(List.of("big.txt", "x.zip", "small.txt", "docs")));
        sortBy(act, com.garnelia.pdfviewer.common.R.id.order_by_asc);
        await(() -> names(list).equals(List.of("small.txt", "x.zip", "big.txt", "docs")));
    }

    @Test
    public void folderPopupRenamesTheFile() throws Exception {
        FolderListActivity act = startFolders(new Intent().putExtra("path", new File(root, "docs").getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).contains("a.pdf"));
        // The file rename takes the name without its extension: typing renamed turns a.pdf into
        // renamed.pdf.
        popup(row(list, "a.pdf"), R.id.rename);
        typeInDialog("renamed");
        await(() -> names(list).contains("renamed.pdf"));
        assertTrue(new File(root, "docs/renamed.pdf").exists());
        assertTrue(!new File(root, "docs/a.pdf").exists());
    }

    /**
     * Renaming a.pdf to b, the name of an existing file, raises a second dialog. After OK the list
     * must show b.pdf only once, and a length over 3 bytes shows it now holds the PDF rather than
     * "bee".
     */
    @Test
    public void folderPopupRenameOverAnotherFileListsThatNameOnce() throws Exception {
        write(new File(root, "docs/b.pdf"), "bee");
        FolderListActivity act = startFolders(new Intent().putExtra("path", new File(root, "docs").getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).equals(List.of("sub", "a.pdf", "b.pdf")));
        popup(row(list, "a.pdf"), R.id.rename);
        // typed as typeInDialog types, without forgetting the overwrite question it raises
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(rename).setText("b");
        DialogActionExtKt.getActionButton(rename, WhichButton.POSITIVE).performClick();
        // A different latest dialog shows that the overwrite question has opened.
        assertTrue(ShadowDialog.getLatestDialog() != rename);
        pressOk();
        await(() -> !new File(root, "docs/a.pdf").exists());
        assertEquals(List.of("sub", "b.pdf"), names(list));
        assertTrue(new File(root, "docs/b.pdf").length() > 3);
    }

    @Test
    public void folderPopupDeletesTheFile() throws Exception {
        // Delete asks for confirmation, and after OK only sub is left in docs.
        FolderListActivity act = startFolders(new Intent().putExtra("path", new File(root, "docs").getAbsolutePath()));
        RecyclerView list = act.findViewById(R.id.data_list);
        await(() -> names(list).contains("a.pdf"));
        popup(row(list, "a.pdf"), R.id.delete);
        pressOk();
        await(() -> names(list).equals(List.of("sub")));
        assertTrue(!new File(root, "docs/a.pdf").exists());
    }

    @Test
    public void entryPopupRenamesAnEntryInsideTheZip() throws Exception {
        ArchivesActivity act = startArchive(new File(root, "x.zip"));
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).size() == 2);
        popup(row(list, "a.txt"), R.id.rename);
        // Entry renames take the whole entry name including its extension, unlike the file rename
        // above.
        typeInDialog("c.txt");
        await(() -> names(list).contains("c.txt"));
        try (ZipFile zip = new ZipFile(new File(root, "x.zip"))) {
            assertEquals("text a", new String(zip.getInputStream(zip.getFileHeader("c.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void entryPopupUnzipsOneEntryBesideTheZip() throws Exception {
        ArchivesActivity act = startArchive(new File(root, "x.zip"));
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).size() == 2);
        popup(row(list, "a.txt"), R.id.unzip);
        // A single entry is extracted straight into root, beside the zip, with no new folder, and
        // dir/b.txt is not extracted.
        await(() -> new File(root, "a.txt").length() == 6);
        assertEquals("text a", read(new File(root, "a.txt")));
        assertTrue(!new File(root, "dir/b.txt").exists());
    }

    @Test
    public void entryPopupDeletesAnEntryFromTheZip() throws Exception {
        ArchivesActivity act = startArchive(new File(root, "x.zip"));
        RecyclerView list = act.findViewById(R.id.file_list);
        await(() -> names(list).size() == 2);
        // Beyond the list, the zip itself must be left holding one entry.
        popup(row(list, "a.txt"), R.id.delete);
        pressOk();
        await(() -> names(list).equals(List.of("dir/b.txt")));
        try (ZipFile zip = new ZipFile(new File(root, "x.zip"))) {
            assertEquals(1, zip.getFileHeaders().size());
        }
    }

    /**
     * Clicks a row's more_options, takes the application's latest popup window and clicks the item
     * with the given id. Idling after each click lets the popup appear and then its action run.
     */
    private static void popup(View row, int choice) {
        row.findViewById(R.id.more_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a dialog is showing, then clicks its positive button.
     */
    private static void pressOk() {
        awaitDialog();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sort popup opens from the action_name_desc menu item, whichever sort is then chosen from
     * it.
     */
    private static void sortBy(Activity act, int choice) {
        shadowOf(act).clickMenuItem(R.id.action_name_desc);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- error paths ----

    @Test
    public void wrongPasswordAndRar5FailWithTheirMessages() throws Exception {
        // A wrong password must end with the unzip_failed toast and leave no folder holding
        // dir/b.txt.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File e = new File(root, "e.zip");
        zip(e, "secret");
        ArchivesActivity act = startArchive(e);
        await(() -> names(act.findViewById(R.id.file_list)).size() == 2);
        shadowOf(act).clickMenuItem(R.id.action_unzip);
        awaitDialog();
        typeInDialog("wrong");
        await(() -> app.getString(R.string.unzip_failed).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, extracted("e"));

        File rar5 = new File(root, "v5.rar");
        // A 12-byte file given the rar5 name. The screen must hide its list and answer extract
        // with the not_supported_rar_v5 toast.
        Files.write(rar5.toPath(), new byte[] {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x01, 0x00, 0, 0, 0, 0});
        ArchivesActivity five = startArchive(rar5);
        await(() -> five.findViewById(R.id.file_list).getVisibility() == View.GONE);
        shadowOf(five).clickMenuItem(R.id.action_unzip);
        await(() -> app.getString(R.string.not_supported_rar_v5).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    private FolderListActivity startFolders(Intent intent) {
        // This changes the caller's intent in place. The single idle lets the screen's first load
        // begin before callers await it.
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), FolderListActivity.class.getName());
        FolderListActivity act = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /**
     * The file reaches the screen as a file URI on an ACTION_VIEW intent. There is no idle here,
     * so callers await the list themselves.
     */
    private ArchivesActivity startArchive(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), ArchivesActivity.class.getName());
        return Robolectric.buildActivity(ArchivesActivity.class, intent).setup().get();
    }

    /**
     * Returns the first folder in root whose name starts with base and that contains dir/b.txt. It
     * returns null when there is none or when listFiles returns null.
     */
    private File extracted(String base) {
        File[] found = root.listFiles(f -> f.isDirectory() && f.getName().startsWith(base)
                && new File(f, "dir/b.txt").exists());
        return found == null || found.length == 0 ? null : found[0];
    }

    /**
     * Passing true submits the query, as if the user had pressed search.
     */
    private static void search(Activity act, String query) {
        Toolbar toolbar = act.findViewById(R.id.toolbar);
        SearchView view = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        view.setQuery(query, true);
    }

    private static void awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The reset after the click makes ShadowDialog forget its dialogs, so a later awaitDialog
     * waits for a new one instead of finding this one. A dialog opened by this very click is
     * forgotten too.
     */
    private static void typeInDialog(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText(text);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
    }

    /**
     * getNextStartedActivity removes the intent it returns. The array therefore keeps the intent
     * once found, and the short-circuit stops further polls that would return the next intent or
     * null.
     */
    private static Intent awaitStarted(Activity act) {
        Intent[] found = new Intent[1];
        await(() -> found[0] != null || (found[0] = shadowOf(act).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Runs up to 250 rounds of idling the main looper and then sleeping 20 ms of real time, about
     * 5 s in all, and stops as soon as the condition holds. A final idle and assert follow,
     * failing with the latest toast text so that any error toast from the app shows up.
     */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // real time for the worker threads (Robolectric's clock doesn't move them)
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
                assertTrue("last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The names the rows show, after a layout pass. */
    static List<String> names(RecyclerView list) {
        // Only children created by the layout are read, so rows beyond the 4000 px height would be
        // missing from the result.
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    static View row(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.file_name)).getText().toString())) {
                return child;
            }
        }
        // Fails the test when no laid-out row shows that name.
        throw new AssertionError("no row " + name);
    }

    /**
     * An exact 1080 x 4000 measure and layout make the RecyclerView bind rows as children even
     * though no window lays it out.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** x.zip's layout: a.txt and dir/b.txt, AES-encrypted when a password is given. */
    private static void zip(File file, String password) throws Exception {
        // Each entry is written from a stream. With a password, every entry is AES-encrypted, so
        // opening either entry needs it.
        try (ZipFile zip = password == null ? new ZipFile(file) : new ZipFile(file, password.toCharArray())) {
            for (String[] entry : new String[][] {{"a.txt", "text a"}, {"dir/b.txt", "text b"}}) {
                ZipParameters p = new ZipParameters();
                p.setFileNameInZip(entry[0]);
                if (password != null) {
                    p.setEncryptFiles(true);
                    p.setEncryptionMethod(EncryptionMethod.AES);
                }
                zip.addStream(new ByteArrayInputStream(entry[1].getBytes(StandardCharsets.UTF_8)), p);
            }
        }
    }

    /** A RAR 4 archive holding one stored file: marker, main header, file header + data, end block. */
    static byte[] rar4(String name, byte[] data) {
        // The size is 7 for the marker, 13 for the main header, 32 + name for the file header, the
        // data, and 7 for the end block. For r.txt and "rar text" that is 7 + 13 + 37 + 8 + 7 = 72
        // bytes.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(7 + 13 + 32 + name.length() + data.length + 7)
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00});
        // A header with a 6-byte body takes 2 + 5 + 6 = 13 bytes, matching the 13 counted above.
        header(b, 0x73, 0, new byte[6]);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        // The body is 25 fixed bytes in fields of 4, 4, 1, 4, 4, 1, 1, 2 and 4, followed by the
        // ASCII name. Both size fields hold data.length, and the data's CRC-32 is written as its
        // low 32 bits.
        java.nio.ByteBuffer f = java.nio.ByteBuffer.allocate(25 + name.length()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        f.putInt(data.length).putInt(data.length).put((byte) 2).putInt((int) crc.getValue())
                .putInt(0x5a210000).put((byte) 29).put((byte) 0x30).putShort((short) name.length()).putInt(0x20)
                .put(name.getBytes(StandardCharsets.US_ASCII));
        header(b, 0x74, 0x8000, f.array());
        b.put(data);
        header(b, 0x7b, 0x4000, new byte[0]);
        return b.array();
    }

    /**
     * Writes one block: the low 16 bits of the CRC-32 of everything after the CRC field, then
     * type, flags, a total size of 7 + body length that counts the 2 CRC bytes, then the body. An
     * empty body gives a 7-byte block.
     */
    private static void header(java.nio.ByteBuffer out, int type, int flags, byte[] body) {
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(5 + body.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(h.array());
        out.putShort((short) crc.getValue()).put(h.array());
    }
}
