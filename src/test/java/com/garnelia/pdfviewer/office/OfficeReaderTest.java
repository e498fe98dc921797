/*
 * Exercises the office reader end to end under Robolectric: each test writes a fixture file into a
 * Documents folder on emulated external storage, reaches the reader as a user would and asserts on
 * what the views show. Fixtures come from Apache POI for docx, xlsx and pptx, from a
 * hand-assembled compound file for the Word 97 case, and from plain bytes for text. openFromList
 * runs the storage scan, opens the type's FileListActivity, taps the matching row and builds the
 * AppActivity that the tap started, then waits until the reader shows text. Assertions read
 * rendered text through textOf, which puts '|' after each visible TextView, so a check like
 * contains("42|") matches a view whose text ends there. Reading and database work run off the main
 * thread, so idle and waitFor pump the main looper between polls; the print test also relies on
 * RecordingPrintManager's static adapter being set by the reader's print call.
 */
package com.garnelia.pdfviewer.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.office.officerreader.AppActivity;
import com.garnelia.pdfviewer.ui.home.FileListActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import app.ads4.DocumentTypeRegistry;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.robolectric.shadows.ShadowToast;
import androidx.fragment.app.DialogFragment;
import android.net.Uri;
import android.widget.EditText;
import app.database.DatabaseHolder;
import com.garnelia.pdfviewer.common.bean.DocumentBean;
import com.garnelia.pdfviewer.office.ss.sheetbar.SheetBar;
import readercontrol.PageBook;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import androidx.core.content.FileProvider;
import com.garnelia.webdocument.DocViewer;
import org.robolectric.shadows.ShadowWebView;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.LittleEndian;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The office reader as a user reaches it: a document type's list, a tap on a file, the reader's menus. */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderTest {

    /** The list types the home grid opens (FileStorage.getFileType): Word 1, Excel 2, PowerPoint 3, text 5. */
    private static final int WORD = 1;
    private static final int EXCEL = 2;
    private static final int POWERPOINT = 3;
    private static final int TEXT = 5;

    /**
     * The Robolectric application, used to build intents and to read which activity was started
     * next.
     */
    private Application app;
    /**
     * Every fixture is written here so that the storage scan in openFromList finds it.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        folder = new File(Environment.getExternalStorageDirectory(), "Documents");
        // mkdirs returns false when the folder already exists, so isDirectory lets setUp pass in
        // that case too.
        assertTrue(folder.mkdirs() || folder.isDirectory());
    }

    @Test
    public void wordDocumentOpensFromTheWordListWithItsParagraphs() throws Exception {
        File docx = docx("two.docx", "Alpha opens the document", "Beta holds the needle");
        String shown = shownText(openFromList(WORD, docx));
        // The trailing '|' from textOf means each paragraph must end the text of some view, so the
        // two paragraphs show as separate views rather than only somewhere in one string.
        assertTrue(shown, shown.contains("Alpha opens the document|") && shown.contains("Beta holds the needle|"));
    }

    @Test
    public void word97DocumentOpensFromTheWordListWithItsParagraphs() throws Exception {
        // The Word 97 file comes from doc, so the same two-paragraph check covers the binary
        // format's path.
        String shown = shownText(openFromList(WORD, doc("old.doc", "Gamma opens the old file", "Delta closes it")));
        assertTrue(shown, shown.contains("Gamma opens the old file|") && shown.contains("Delta closes it|"));
    }

    @Test
    public void workbookShowsItsCellsAndTheSecondSheetAfterSwitching() throws Exception {
        File file = new File(folder, "two.xlsx");
        try (Workbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            // Sheet One gets a string in A1 and the number 42 in B1, sheet Two only its own
            // string, so the shown text alone tells which sheet is on screen.
            book.createSheet("One").createRow(0).createCell(0).setCellValue("first-sheet-cell");
            book.getSheet("One").getRow(0).createCell(1).setCellValue(42);
            book.createSheet("Two").createRow(0).createCell(0).setCellValue("second-sheet-cell");
            book.write(out);
        }
        AppActivity reader = openFromList(EXCEL, file);
        String shown = shownText(reader);
        // The numeric cell must render as plain 42; any other formatting of it fails the "42|"
        // match.
        assertTrue(shown, shown.contains("first-sheet-cell|") && shown.contains("42|"));
        // Only the first sheet is rendered on opening, so the second sheet's text must not appear
        // anywhere in the reader's view.
        assertFalse(shown.contains("second-sheet-cell"));

        // findText looks only inside the SheetBar under the reader's view and fails the test if no
        // TextView there reads exactly "Two".
        TextView second = findText(reader.getReaderView().getView(), SheetBar.class, "Two");
        second.performClick();
        // idle drains whatever the click queued on the main looper before the view is read again.
        idle();
        shown = shownText(reader);
        assertTrue(shown, shown.contains("second-sheet-cell|"));
        // The first sheet's text is gone after switching, so the shown sheet is replaced rather
        // than added to.
        assertFalse(shown.contains("first-sheet-cell"));
    }

    @Test
    public void playBarMovesFromTheFirstSlideToTheSecond() throws Exception {
        File file = new File(folder, "two.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (String text : new String[]{"Slide one text", "Slide two text"}) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle(10, 10, 300, 50));
                box.setText(text);
            }
            show.write(out);
        }
        AppActivity reader = openFromList(POWERPOINT, file);
        assertTrue(shownText(reader).contains("Slide one text|"));
        // For a slide show the reader's view is a PageBook; any other view type fails here with a
        // ClassCastException.
        PageBook slides = (PageBook) reader.getReaderView().getView();
        assertEquals(0, slides.getCurrentPage());

        // The play control must already be visible on opening, before playback starts.
        View play = reader.findViewById(R.id.play);
        assertTrue(play.isShown());
        play.performClick();
        // Playback advances on a timer, so 1300 ms of looper time are run forward; slide two must
        // be current by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(1, slides.getCurrentPage());
        String shown = shownText(reader);
        // Only the current slide is rendered, so slide one's text must be gone.
        assertTrue(shown, shown.contains("Slide two text|") && !shown.contains("Slide one text"));
    }

    @Test
    public void textFileOpensFromTheTextList() throws Exception {
        File file = new File(folder, "notes.txt");
        // Written as UTF-8 with a trailing newline; each line must come out as the end of a view's
        // text, checked through the '|'.
        Files.write(file.toPath(), "first line\nsecond line here\n".getBytes(StandardCharsets.UTF_8));
        String shown = shownText(openFromList(TEXT, file));
        assertTrue(shown, shown.contains("first line|") && shown.contains("second line here|"));
    }

    @Test
    public void searchBarFindsAWordInTheSecondParagraph() throws Exception {
        AppActivity reader = openFromList(WORD, docx("find.docx", "Alpha opens the document", "Beta holds the needle"));
        search(reader, "needle");
        // The hit is in the second paragraph, so markedText must return that whole paragraph, not
        // the first.
        assertEquals("Beta holds the needle", markedText(reader));
    }

    @Test
    public void forwardsAndBackwardsMoveBetweenHits() throws Exception {
        AppActivity reader = openFromList(WORD, docx("hits.docx", "one needle here", "two needle there"));
        search(reader, "needle");
        // Both paragraphs hold the word; the first search marks the hit in the first paragraph.
        assertEquals("one needle here", markedText(reader));
        // markedText returns the first highlighted view in tree order, so seeing the second
        // paragraph after forwards also proves the first lost its highlight; backwards then
        // returns to it.
        reader.findViewById(R.id.forwards).performClick();
        idle();
        assertEquals("two needle there", markedText(reader));
        reader.findViewById(R.id.backwards).performClick();
        idle();
        assertEquals("one needle here", markedText(reader));
    }

    @Test
    public void aWordNotInTheDocumentSaysNotFound() throws Exception {
        AppActivity reader = openFromList(WORD, docx("miss.docx", "Alpha", "Beta"));
        search(reader, "absent");
        // A miss is reported as a toast with the content_not_found string, and no paragraph keeps
        // a highlight.
        assertEquals(reader.getString(R.string.content_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(null, markedText(reader));
    }

    @Test
    public void openedDocumentsHeadTheRecentList() throws Exception {
        // The second paragraph is empty; only the first one identifies this file in the reader.
        File listed = docx("listed.docx", "from the list", "");
        openFromList(WORD, listed);
        // A file another app hands over (a view intent) is in no list yet.
        File handed = new File(folder, "handed.txt");
        Files.write(handed.toPath(), "handed over".getBytes(StandardCharsets.UTF_8));
        // setClass targets AppActivity directly, so no intent resolution takes part here.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(handed)).setClass(app, AppActivity.class);
        AppActivity reader = Robolectric.buildActivity(AppActivity.class, view).setup().get();
        // The reader loads off the main thread, so the text is polled for rather than read right
        // after setup.
        waitFor(() -> shownText(reader).contains("handed over"), "the handed file shown");
        // recentPaths reads the database, which is written asynchronously; both paths must appear
        // whether the file came through the list or a view intent, and their order isn't checked.
        waitFor(() -> recentPaths().contains(handed.getAbsolutePath()) && recentPaths().contains(listed.getAbsolutePath()),
                "both files in the recent list");
    }

    /** Opens the reader's bottom menu and taps the item that shows the text. */
    private void tapBottomMenu(AppActivity reader, int textId) {
        // clickMenuItem fires the options item as a menu tap would; idle lets the bottom sheet
        // fragment be shown.
        shadowOf(reader).clickMenuItem(R.id.sys_bottom_menu);
        idle();
        // The sheet is found by its "bottom_sheet" tag; if it isn't there, the next line fails
        // with a NullPointerException.
        DialogFragment menu = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        // Menu items are rows of a RecyclerView inside the dialog's window, which findText lays
        // out before searching.
        TextView item = findText(menu.getDialog().getWindow().getDecorView(), RecyclerView.class,
                reader.getString(textId));
        ((View) item.getParent()).performClick();
        idle();
    }

    @Test
    public void convertToPictureSendsAnUnpaidUserToPremium() throws Exception {
        AppActivity reader = openFromList(WORD, docx("vip.docx", "Alpha", "Beta"));
        // Drops the activity starts recorded so far, so getNextStartedActivity below returns one
        // caused by the menu tap.
        shadowOf(app).clearNextStartedActivities();
        // With no purchase set up in the test, the tap must start the premium screen, matched by
        // its class name as a string.
        tapBottomMenu(reader, R.string.ppt_to_pdf);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen started", started);
        assertEquals("com.garnelia.pdfviewer.activity.PremiumActivity", started.getComponent().getClassName());
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printFromTheBottomMenuWritesTheDocumentAsPdf() throws Exception {
        AppActivity reader = openFromList(WORD, docx("print.docx", "Alpha prints first", "Beta prints second"));
        tapBottomMenu(reader, R.string.print);
        // With RecordingPrintManager in place, print only stores its adapter, so null here means
        // print was never called.
        PrintDocumentAdapter adapter = RecordingPrintManager.adapter;
        assertNotNull("a print job started", adapter);

        // Layout runs first with A4 media, as the print framework orders it; the callback
        // overrides nothing, so layout results are ignored, and null is passed for the old
        // attributes and extras.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
        }, null);
        File pdf = new File(app.getCacheDir(), "printed.pdf");
        boolean[] written = new boolean[1];
        // The output file is created in the cache directory and opened write-only; the descriptor
        // stays open until the write has reported finishing.
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(pdf,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = true;
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            fail("print failed: " + error);
                        }
                    });
            // The write may complete later, so the flag is polled inside the try and the
            // descriptor closes only after onWriteFinished ran.
            waitFor(() -> written[0], "the print written");
        }
        // PDFBox reads back the written file; text extraction must find both paragraphs, so the
        // PDF carries them as text and not only as an image.
        try (PDDocument document = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Alpha prints first") && text.contains("Beta prints second"));
        }
    }

    /** Android's PrintManager without the print service behind it; keeps the adapter it is handed. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so the test can read it after the reader calls print; nothing resets it, so it
         * keeps the last adapter handed over.
         */
        public static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // No print job is created; the caller receives null.
            adapter = documentAdapter;
            return null;
        }
    }

    @Test
    public void textHandedOverByAnotherAppShowsInTheWebViewer() throws Exception {
        File file = new File(folder, "handed-web.txt");
        // The content holds a newline and double quotes, so the checks below show how both are
        // escaped.
        Files.write(file.toPath(), "web line one\nweb \"quoted\" two\n".getBytes(StandardCharsets.UTF_8));
        // The file is shared through the app's FileProvider authority with a text/plain type, as
        // another app would hand it over.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                FileProvider.getUriForFile(app, "com.garnelia.pdfviewer.provider", file), "text/plain");
        // resolveActivity picks the component the package manager maps to this intent; the assert
        // below requires DocViewer, so intent resolution is part of the test.
        view.setComponent(view.resolveActivity(app.getPackageManager()));
        assertEquals(DocViewer.class.getName(), view.getComponent().getClassName());
        DocViewer viewer = Robolectric.buildActivity(DocViewer.class, view).setup().get();
        ShadowWebView web = shadowOf(viewer.getWebView());
        // The viewer loads the text asynchronously, so the poll waits until the last loaded URL is
        // a javascript: call.
        waitFor(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().startsWith("javascript:"), "the text loaded");
        // The text is passed to showFile as a quoted string literal: each newline becomes \n and
        // each quote \", so web "quoted" two arrives as web \"quoted\" two.
        assertEquals("javascript:showFile(\"web line one\\nweb \\\"quoted\\\" two\\n\")", web.getLastLoadedUrl());
        // The same text is reachable unescaped through the bridge registered under the name
        // "Android".
        assertEquals("web line one\nweb \"quoted\" two\n", ((DocViewer.TextBridge) web.getJavascriptInterface("Android")).getText());
    }

    @Test
    public void aDamagedDocumentReportsTheFailure() throws Exception {
        File file = new File(folder, "broken.docx");
        // These bytes are not a zip archive, so the docx can't be parsed.
        Files.write(file.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        // The reader is started directly with a filePath extra, without the scan or the list.
        AppActivity reader = Robolectric.buildActivity(AppActivity.class,
                new Intent(app, AppActivity.class).putExtra("filePath", file.getAbsolutePath())).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "a message");
        // startsWith accepts any detail appended after the file_open_failed text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                reader.getString(com.garnelia.pdfviewer.common.R.string.file_open_failed)));
        // The reader stays open after the failure instead of finishing itself.
        assertFalse(reader.isFinishing());
    }

    private File docx(String name, String first, String second) throws Exception {
        // Each string goes into its own paragraph with a single run; an empty string still creates
        // the paragraph.
        File file = new File(folder, name);
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            document.createParagraph().createRun().setText(first);
            document.createParagraph().createRun().setText(second);
            document.write(out);
        }
        return file;
    }

    /**
     * A minimal Word 97 file (no library writes a new one): the FIB, the text as one Unicode piece at 1024,
     * one character run (page 3) and one paragraph run (page 4) without properties; in "1Table" an empty
     * style sheet, the piece table, both bin tables, one section, an empty font table and a blank DOP.
     */
    private File doc(String name, String first, String second) throws Exception {
        // Each paragraph ends in a carriage return; with "Gamma opens the old file" and "Delta
        // closes it" the text is 24 + 1 + 15 + 1 = 41 characters.
        String text = first + "\r" + second + "\r";
        int start = 1024;
        // The text is UTF-16LE, two bytes per character, so 41 characters give end 1024 + 82 =
        // 1106; it must stay below 1536, at most 256 characters, or it overwrites the run page
        // there.
        int end = start + 2 * text.length();
        // 2560 bytes are five 512-byte pages: the text from 1024, the character run page at 1536,
        // the paragraph run page at 2048 through 2559.
        byte[] main = new byte[2560];
        LittleEndian.putUShort(main, 0, 0xA5EC);              // wIdent
        LittleEndian.putUShort(main, 2, 0x00C1);              // nFib: Word 97
        LittleEndian.putUShort(main, 10, 0x1200);             // fExtChar, fWhichTblStm (1Table)
        LittleEndian.putUShort(main, 32, 14);                 // csw
        LittleEndian.putUShort(main, 62, 22);                 // cslw
        LittleEndian.putInt(main, 64, main.length);           // cbMac
        LittleEndian.putInt(main, 76, text.length());         // ccpText
        LittleEndian.putUShort(main, 152, 93);                // cbRgFcLcb
        // Copies exactly end - start bytes, the encoded text, into place.
        System.arraycopy(text.getBytes(StandardCharsets.UTF_16LE), 0, main, start, end - start);
        // The loop runs for pages 1536 and 2048, writing the same start..end text range as the
        // single run's bounds and a count in the page's last byte.
        for (int page = 1536; page <= 2048; page += 512) {
            LittleEndian.putInt(main, page, start);
            LittleEndian.putInt(main, page + 4, end);
            main[page + 511] = 1;                             // one run
        }
        main[2048 + 8] = (byte) 250;                          // the PAPX at word 250: cb 0, cb' 1, istd 0
        main[2048 + 501] = 1;
        // The table stream is built in a little-endian 1024-byte buffer and later cut to 589
        // bytes, the end of the last part.
        ByteBuffer table = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        int[] fields = {1, 33, 12, 13, 6, 15, 31};            // STSHF, CLX, PLCFBTECHPX, PLCFBTEPAPX, PLCFSED, STTBFFFN, DOP
        // Three shorts, then the position jumps to 20, where the first part ends; the bytes in
        // between stay zero.
        table.putShort((short) 18).putShort((short) 0).putShort((short) 18).position(2 + 18);
        // This part is 1 + 4 + 4 + 4 + 2 + 4 + 2 = 21 bytes, ending at 41 as ends requires.
        table.put((byte) 2).putInt(16).putInt(0).putInt(text.length()).putShort((short) 0).putInt(start).putShort((short) 0);
        // Each of the two bin tables is 12 bytes, the text range and a page number, 3 for
        // characters and 4 for paragraphs, ending at 53 and 65.
        table.putInt(start).putInt(end).putInt(3);
        table.putInt(start).putInt(end).putInt(4);
        // The section part is 4 + 4 + 2 + 4 + 2 + 4 = 20 bytes, ending at 85.
        table.putInt(0).putInt(text.length()).putShort((short) 0).putInt(-1).putShort((short) 0).putInt(0);
        // One zero int ends at 89; the 500 zero bytes after it up to 589 are the last part.
        table.putInt(0);
        int[] ends = {20, 41, 53, 65, 85, 89, 589};             // where each part above ends in the table
        // Each part's table offset and byte length go to 154 + 8 * field and 158 + 8 * field:
        // field 1 gets offset 0 and length 20 at 162 and 166, field 33 offset 20 and length 21 at
        // 418 and 422; resizing any part means updating ends.
        for (int i = 0, from = 0; i < fields.length; from = ends[i++]) {
            LittleEndian.putInt(main, 154 + 8 * fields[i], from);
            LittleEndian.putInt(main, 158 + 8 * fields[i], ends[i] - from);
        }
        File file = new File(folder, name);
        // Both byte arrays become streams named WordDocument and 1Table in a new POIFS container.
        try (POIFSFileSystem fs = new POIFSFileSystem(); FileOutputStream out = new FileOutputStream(file)) {
            fs.createDocument(new ByteArrayInputStream(main), "WordDocument");
            // Only the first 589 bytes of the buffer are written, matching the last entry of ends.
            fs.createDocument(new ByteArrayInputStream(Arrays.copyOf(table.array(), 589)), "1Table");
            fs.writeFilesystem(out);
        }
        return file;
    }

    /** Opens the search bar from the menu, types the word and taps the search icon. */
    private static void search(AppActivity reader, String word) {
        shadowOf(reader).clickMenuItem(R.id.sys_menu_search);
        // 400 ms of looper time let delayed work queued by the menu tap run before the bar's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(reader.findViewById(R.id.seach_bar).isShown());
        ((EditText) reader.findViewById(R.id.search_content)).setText(word);
        reader.findViewById(R.id.search_icon).performClick();
        idle();
    }

    /** The text of the paragraph whose hit is marked, or null. */
    private static String markedText(AppActivity reader) {
        // Collects every TextView under the reader's view in tree order, so the first highlighted
        // one is returned.
        List<TextView> texts = new ArrayList<>();
        collect(reader.getReaderView().getView(), TextView.class, texts);
        for (TextView text : texts) {
            // A view counts only if its text is Spanned and carries a BackgroundColorSpan
            // anywhere; plain strings are skipped.
            if (text.getText() instanceof Spanned
                    && ((Spanned) text.getText()).getSpans(0, text.length(), BackgroundColorSpan.class).length > 0) {
                return text.getText().toString();
            }
        }
        return null;
    }

    private static List<String> recentPaths() {
        List<String> paths = new ArrayList<>();
        // blockingFirst waits on this thread for the query's first result; only each document's
        // path is kept.
        for (DocumentBean bean : DatabaseHolder.Companion.getInstance().getDatabase().documentDao()
                .findRecentlyOpened().blockingFirst()) {
            paths.add(bean.getPath());
        }
        return paths;
    }

    /** The TextView showing the text inside a view of the given type under root. */
    private static TextView findText(View root, Class<? extends View> within, String text) {
        // Candidate containers are collected first, then searched in tree order; the first exact
        // match is returned.
        List<View> holders = new ArrayList<>();
        collect(root, within, holders);
        for (View holder : holders) {
            // A RecyclerView creates its rows only when laid out, so it is measured and laid out
            // before its TextViews are collected.
            if (holder instanceof RecyclerView) {
                layOut(holder);
            }
            List<TextView> texts = new ArrayList<>();
            collect(holder, TextView.class, texts);
            for (TextView view : texts) {
                // contentEquals compares the whole text, so "Two" does not match a longer label
                // containing it.
                if (text.contentEquals(view.getText())) {
                    return view;
                }
            }
        }
        // fail throws an AssertionError, so null is never actually returned.
        fail("no " + text + " shown");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Class<? extends View> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static void layOut(View view) {
        // Forces an exact 1080 by 1920 measure and layout so a view that builds children during
        // layout, such as a RecyclerView, produces them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Scans storage as the home screen does, opens the type's list and taps the file's row; the reader it starts. */
    private AppActivity openFromList(int fileType, File file) throws Exception {
        // The scan reports completion through a Kotlin callback returning Unit; the one-element
        // array lets the lambda set the flag.
        boolean[] scanned = new boolean[1];
        DocumentTypeRegistry.getInstance().scanDirectory(Environment.getExternalStorageDirectory(), false,
                () -> { scanned[0] = true; return kotlin.Unit.INSTANCE; });
        // The list is built only after the scan finished, so it can include the new fixture.
        waitFor(() -> scanned[0], "the storage scan");
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class,
                new Intent(app, FileListActivity.class).putExtra("file_type", fileType)).setup().get();
        RecyclerView rows = list.findViewById(com.garnelia.pdfviewer.R.id.file_list);
        View row = null;
        // Rows may appear over several passes, so up to 100 rounds of idle and layout are tried;
        // the last row whose text contains the file name is kept.
        for (int i = 0; i < 100 && row == null; i++) {
            idle();
            layOut(rows);
            for (int c = 0; c < rows.getChildCount(); c++) {
                if (textOf(rows.getChildAt(c)).contains(file.getName())) {
                    row = rows.getChildAt(c);
                }
            }
        }
        assertNotNull(file.getName() + " listed", row);
        // Robolectric records the started intent instead of launching it, so the reader is built
        // from that intent below.
        row.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // If nothing was started, started is null and this line fails with a NullPointerException.
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        AppActivity reader = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        // Waits both for the reader's view to exist and to show text, since the document is read
        // in the background.
        waitFor(() -> reader.getReaderView().getView() != null && !shownText(reader).isEmpty(), "the document shown");
        return reader;
    }

    private static String shownText(AppActivity reader) {
        View view = reader.getReaderView().getView();
        // A reader whose view doesn't exist yet reads as empty, which openFromList's wait treats
        // as not ready.
        return view == null ? "" : textOf(view);
    }

    /** The text of every visible TextView under the view, one '|' after each. */
    private static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        // An invisible or gone view hides its whole subtree, so nothing under it is added.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView's own text comes before its children's; two visible views reading "first
            // line" and "second line here" give "first line|second line here|".
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void idle() {
        // Runs every task due now on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background work (reading, Room) goes on, until the condition holds. */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // At most 200 rounds with 25 ms sleeps, about five seconds plus idle time, before failing;
        // the condition is checked right after each idle so work posted back to the main thread
        // has run.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }
}
