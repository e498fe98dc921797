/*
 * Drives the PDF viewer end to end under Robolectric with native graphics. makePdf writes a small
 * document with PDFBox into external storage, and open launches the viewer through the same helper
 * the app uses. Each test then taps, swipes or answers dialogs, and polls the viewer's fields with
 * await. The viewer renders on its own worker thread, so await alternates idling the main looper
 * with real sleeps until a condition holds. Activities the viewer starts for a result are built
 * separately, and their results are handed back by hand through receiveResult. Every test calls
 * AppHost.start first.
 */
package com.garnelia.pdfviewer.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import app.docs.ext.DocumentUtilsKtKt;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.PDFViewActivity;
import com.garnelia.pdfviewer.office.OfficeReaderTest;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The PDF screen as the app opens it: openPdfViewer's intent, the page view, search, outline, highlights. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerTest {
    /**
     * One word per page, in page order. Tests search for these words and check outline titles
     * built from them, and the page count of three they assert comes from this array's length.
     */
    static final String[] WORDS = {"alpha", "bravo", "charlie"};

    /** Three pages, each with its own word, one outline entry per page, and a link on page 1 to page 3. */
    static File makePdf(String name, String password) throws Exception {
        // Written to external storage so the viewer can open it by absolute path. The save below
        // truncates any file of the same name, so tests can reuse names freely.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (PDDocument doc = new PDDocument()) {
            // The outline is attached to the catalog before any item is added. Each loop pass
            // appends one entry, so it ends with one entry per word, in page order.
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            for (String word : WORDS) {
                // A6 keeps rendering small. The word is drawn in 28 pt bold with its baseline at
                // (30, 300) from the bottom-left, in the upper part of the roughly 420-point-tall
                // page, which leaves the page centre blank for centreOfDrawnPage.
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA_BOLD, 28);
                    text.newLineAtOffset(30, 300);
                    text.showText(word);
                    text.endText();
                }
                // A fit destination points the outline entry at the whole page just added, with no
                // coordinates.
                PDPageFitDestination dest = new PDPageFitDestination();
                dest.setPage(page);
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Chapter " + word);
                item.setDestination(dest);
                outline.addLast(item);
            }
            // One link, on page 1, to page 3.
            PDPageFitDestination toLast = new PDPageFitDestination();
            // getPage is zero-based, so index 2 is the third page. The viewer test expects the
            // link's target to read back as 2.
            toLast.setPage(doc.getPage(2));
            org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo goTo =
                    new org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo();
            goTo.setDestination(toLast);
            org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink link =
                    new org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink();
            // The link's active area is 150 by 40 points with its lower-left corner at (30, 250),
            // so it spans y 250 to 290, just under the word's baseline at 300.
            link.setRectangle(new PDRectangle(30, 250, 150, 40));
            link.setAction(goTo);
            doc.getPage(0).getAnnotations().add(link);
            // With a password, the document is protected with 128-bit keys: the given string
            // becomes the user password needed to open it, and a fixed owner password is set
            // alongside. With null, it is saved unencrypted.
            if (password != null) {
                org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy policy =
                        new org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy("owner", password,
                                new org.apache.pdfbox.pdmodel.encryption.AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    /** Runs the main looper while the viewer's worker thread works, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds. Each round advances the looper's virtual clock by 50 ms, running
        // posted work, then sleeps 20 ms of real time so the worker thread can progress. That
        // gives about 4 s of real waiting and 10 s of virtual time. The condition is checked
        // before each round, so one that already holds costs nothing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never held fails here with this
        // message instead of letting the test carry on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static PDFViewActivity open(File file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Goes through the app's own openPdfViewer so the intent under test is the real one.
        // Robolectric only records the start, so the recorded intent is taken from the
        // application's shadow and used to build the activity.
        DocumentUtilsKtKt.openPdfViewer(app, file.getAbsolutePath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume, then makes the activity visible, so
        // its views are attached before the test polls them.
        return Robolectric.buildActivity(PDFViewActivity.class, started).setup().get();
    }

    static boolean hasDarkPixels(Bitmap bitmap) {
        if (bitmap == null) return false;
        // Samples every second row and column, a quarter of the pixels, and returns at the first
        // dark, opaque one.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                // Pixels are packed ARGB: bits 0-7 are blue, 8-15 green and 16-23 red, and the
                // unsigned shift by 24 gives alpha. A pixel counts when all three colours are
                // below 80 and alpha is above 200. For example, 0xFF202020 counts, while white
                // 0xFFFFFFFF and transparent 0x00000000 do not.
                if ((p & 0xff) < 80 && ((p >> 8) & 0xff) < 80 && ((p >> 16) & 0xff) < 80 && (p >>> 24) > 200) return true;
            }
        }
        return false;
    }

    @Test
    public void opensOnPageOneDrawnFromTheFile() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        // The bitmap appears only after the worker thread has rendered page 1, so every assertion
        // below reads a loaded document.
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        assertEquals(3, activity.pdfView.getPageCounts());
        assertEquals(0, (int) activity.pdfView.getCurrentPage());
        assertTrue("page 1 is drawn", hasDarkPixels(activity.pdfView.pageView.currentBitmap));
        assertEquals("1/3", activity.binding.pageNumberTv.getText().toString());
        assertEquals("page 1's link, read from the file", 1, activity.pdfView.pageView.links.length);
        // Links are read from the PDF itself: page 1 carries exactly one, and its target is
        // zero-based, so 2 means the third page.
        assertEquals(2, activity.pdfView.pageView.links[0].page);
    }

    static void swipeUp(android.view.View view) {
        // From 80% down to 20% of the height, an upward drag, which swipingShowsTheSecondPage
        // expects to advance to the next page.
        swipe(view, 0.8f, 0.2f);
    }

    /** A vertical drag from and to the given fractions of the view's height. */
    static void swipe(android.view.View view, float fromFraction, float toFraction) {
        // All points share the horizontal centre. For a 1000-pixel-tall view, swipe(view, 0.8f,
        // 0.2f) goes down at y 800, moves through 740, 680 and on to 200 in ten steps 10 ms apart,
        // and lifts at 200 after 120 ms.
        float x = view.getWidth() / 2f, from = view.getHeight() * fromFraction, to = view.getHeight() * toFraction;
        long t = android.os.SystemClock.uptimeMillis();
        // Every event shares the down time t, so the view treats them as one gesture. The last
        // argument is the meta state.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void swipingShowsTheSecondPage() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        swipeUp(activity.pdfView.pageView);
        // The page index is zero-based, so 1 is the second page. The label is checked by its own
        // await, so it may update later than the index without failing the test.
        await(() -> activity.pdfView.getCurrentPage() == 1);
        await(() -> "2/3".equals(activity.binding.pageNumberTv.getText().toString()));
    }

    @Test
    public void searchGoesToThePageWithTheWordAndMarksIt() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        activity.binding.searchBar.searchContent.setText("bravo");
        // Sending the IME search action through onEditorAction starts the search the same way the
        // keyboard's search key would.
        activity.binding.searchBar.searchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.pdfView.getCurrentPage() == 1);
        // The word appears once, on the second page, so exactly one match is marked there.
        await(() -> activity.pdfView.pageView.searchResults != null && activity.pdfView.pageView.searchResults.length == 1);
    }

    static com.afollestad.materialdialogs.MaterialDialog answerPassword(String password) {
        // The latest dialog shown anywhere is taken to be the prompt. The helper only types into
        // its input field and presses OK, so the tests also use it for the page-number dialog.
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a password prompt", dialog);
        com.afollestad.materialdialogs.input.DialogInputExtKt.getInputField(dialog).setText(password);
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog,
                com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        // Idling runs the work the OK button posted, such as the next dialog or a toast, before
        // the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void encryptedPdfAsksForItsPasswordAndRejectsAWrongOne() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("locked.pdf", "secret"));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // Until a right password is given, the prompt is shown instead of pages and the page count
        // stays 0.
        assertEquals(0, activity.pdfView.getPageCounts());
        com.afollestad.materialdialogs.MaterialDialog first = answerPassword("wrong");
        assertEquals(activity.getString(com.garnelia.pdfviewer.converter.R.string.invalid_entry),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A wrong password shows the invalid-entry toast and a fresh prompt. The fresh prompt is
        // detected by the latest dialog no longer being the first one.
        assertTrue("asked again", org.robolectric.shadows.ShadowDialog.getLatestDialog() != first);
        answerPassword("secret");
        // Both conditions sit in one await because the bitmap and the page count are set as the
        // document loads on the worker.
        await(() -> activity.pdfView.pageView.currentBitmap != null && activity.pdfView.getPageCounts() == 3);
        await(() -> "1/3".equals(activity.binding.pageNumberTv.getText().toString()));
    }

    @Test
    public void outlineListsThreeEntriesAndTheThirdShowsPageThree() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // The settings item opens a list dialog. Position 1 of that list is the entry that asks
        // the container screen for the outline.
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        com.afollestad.materialdialogs.MaterialDialog menu =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView items = com.afollestad.materialdialogs.list.DialogListExtKt.getRecyclerView(menu);
        // Measuring and laying out the list by hand creates its row views, so
        // findViewHolderForAdapterPosition can return a holder for position 1.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer starts the container for a result. The recorded request is checked here and
        // later used to route the result back.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.garnelia.pdfviewer.ContainerActivity.ACTION_PDF_OUTLINE, request.intent.getStringExtra("action"));

        com.garnelia.pdfviewer.ContainerActivity container =
                Robolectric.buildActivity(com.garnelia.pdfviewer.ContainerActivity.class, request.intent).setup().get();
        java.util.concurrent.atomic.AtomicReference<androidx.recyclerview.widget.RecyclerView> list = new java.util.concurrent.atomic.AtomicReference<>();
        // The outline is shown by a PdfHighlightFragment that may sit inside another fragment, so
        // every manager is searched recursively. The list is taken once its adapter holds three
        // rows, one per outline entry.
        await(() -> {
            for (androidx.fragment.app.Fragment f : allFragments(container.getSupportFragmentManager())) {
                if (f instanceof app.dialog.PdfHighlightFragment && f.getView() != null) {
                    androidx.recyclerview.widget.RecyclerView r = f.getView().findViewById(com.garnelia.pdfviewer.R.id.file_list);
                    if (r.getAdapter() != null && r.getAdapter().getItemCount() == 3) list.set(r);
                }
            }
            return list.get() != null;
        });
        androidx.recyclerview.widget.RecyclerView outline = list.get();
        outline.measure(0, 0);
        outline.layout(0, 0, 1000, 2000);
        // Tapping the third entry makes the container finish with that entry's page as its result.
        outline.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(container.isFinishing());
        org.robolectric.shadows.ShadowActivity result = shadowOf(container);
        // The container's result code and intent are handed to the viewer by hand, as if returning
        // to it. The viewer then shows zero-based page 2.
        shadowOf(activity).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        await(() -> activity.pdfView.getCurrentPage() == 2);
        await(() -> "3/3".equals(activity.binding.pageNumberTv.getText().toString()));
    }

    /** Taps an entry of the list dialog on top. */
    static void pickFromLatestList(int position) {
        androidx.recyclerview.widget.RecyclerView items = com.afollestad.materialdialogs.list.DialogListExtKt.getRecyclerView(
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.Config(shadows = OfficeReaderTest.RecordingPrintManager.class)
    public void printFromTheMenuHandsThePdfsBytesToThePrintJob() throws Exception {
        AppHost.start();
        File pdf = makePdf("print.pdf", null);
        PDFViewActivity activity = open(pdf);
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_print);
        // The shadow print manager keeps the adapter passed to print in a static field, so null
        // here means no print job was started.
        android.print.PrintDocumentAdapter adapter = OfficeReaderTest.RecordingPrintManager.adapter;
        assertNotNull("a print job started", adapter);
        File out = new File(activity.getCacheDir(), "printed.pdf");
        try (android.os.ParcelFileDescriptor fd = android.os.ParcelFileDescriptor.open(out,
                android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // All pages are requested into a newly created file. The callback does nothing, so
            // only the written bytes are checked.
            adapter.onWrite(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES}, fd,
                    new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.WriteResultCallback() {
                    });
        }
        // The printed bytes must equal the source file byte for byte. They are read right after
        // onWrite returns, so the write has to finish within that call.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(pdf.toPath()),
                java.nio.file.Files.readAllBytes(out.toPath()));
    }

    @Test
    public void drawnSignatureIsStampedOnThePageOfANewPdf() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_settings);
        // Settings list position 2, then position 0 of the list it opens, start the signature
        // screen for a result.
        pickFromLatestList(2);
        pickFromLatestList(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        com.garnelia.pdfviewer.SingatureActivity signing =
                Robolectric.buildActivity(com.garnelia.pdfviewer.SingatureActivity.class, request.intent).setup().get();
        // An upward drag across the pad draws a stroke, so saving has a signature to return.
        swipeUp(signing.binding.signaturePad);
        signing.binding.saveButton.performClick();
        // The signature screen's result is handed to the viewer by hand. The next line drops one
        // pending started intent, so the peek after saving sees what the save starts.
        shadowOf(activity).receiveResult(request.intent, shadowOf(signing).getResultCode(), shadowOf(signing).getResultIntent());
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_save);
        // Saving finishes off the main thread, so the test waits until a new activity has been
        // started. That intent's data path is the new PDF.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("action_pdf_result", result.getStringExtra("action"));
        try (PDDocument doc = PDDocument.load(new File(result.getData().getPath()))) {
            org.apache.pdfbox.pdmodel.PDResources resources = doc.getPage(0).getResources();
            boolean image = false;
            // Any image XObject among page 1's resources counts as the stamped signature.
            for (org.apache.pdfbox.cos.COSName name : resources.getXObjectNames()) {
                image |= resources.getXObject(name) instanceof org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
            }
            assertTrue("page 1 carries the signature image", image);
        }
    }

    static java.util.List<androidx.fragment.app.Fragment> allFragments(androidx.fragment.app.FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        // Depth-first: each fragment is followed by everything under its own child manager, so
        // nested fragments are found at any depth.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            all.add(f);
            all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    @Test
    public void selectedTextIsSavedAsAHighlightAndListed() throws Exception {
        AppHost.start();
        File file = makePdf("three.pdf", null);
        PDFViewActivity activity = open(file);
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // Highlight mode is switched on before the drag.
        activity.binding.highlightStatus.performClick();
        android.view.View page = activity.pdfView.pageView;
        long t = android.os.SystemClock.uptimeMillis();
        // Dragging from two pixels inside the top-left corner to two pixels inside the
        // bottom-right covers the whole page, so the selection takes in page 1's word.
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2, 2, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, page.getWidth() - 2, page.getHeight() - 2, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, page.getWidth() - 2, page.getHeight() - 2, 0));
        // The highlight is stored in the app's database off the main thread. blockingFirst takes
        // the first list the query emits for this file's path, and the test polls until that list
        // is non-empty.
        app.database.HighlightDao dao = app.database.DatabaseHolder.Companion.getInstance().getDatabase().highlightDao();
        await(() -> !dao.findAllByPath(file.getAbsolutePath()).blockingFirst().isEmpty());
        assertTrue(dao.findAllByPath(file.getAbsolutePath()).blockingFirst().get(0).getContent().contains("alpha"));

        // The highlight list is hosted in a bare container, and commitNow adds it synchronously.
        // It must show exactly the one highlight saved above for this path.
        app.dialog.PdfHighlightFragment list = app.dialog.PdfHighlightFragment.Companion.newInstance(1, file.getAbsolutePath());
        com.garnelia.pdfviewer.ContainerActivity host = Robolectric.buildActivity(com.garnelia.pdfviewer.ContainerActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(list, "highlights").commitNow();
        await(() -> {
            androidx.recyclerview.widget.RecyclerView r = list.requireView().findViewById(com.garnelia.pdfviewer.R.id.file_list);
            return r.getAdapter() != null && r.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void tappingAThumbnailShowsItsPage() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        androidx.recyclerview.widget.RecyclerView strip = activity.pdfView.thumbnailList;
        // The strip is filled once the document's three pages are known and the strip is shown.
        await(() -> strip.isShown() && strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3);
        strip.measure(0, 0);
        // A 1000 by 200 layout gives a holder for each of the three items. Position 2 is page 3,
        // whose thumbnail image must be drawn before it is tapped.
        strip.layout(0, 0, 1000, 200);
        android.view.View third = ((com.garnelia.pdfviewer.pdfjump.ThumbnailAdapter.ThumbnailViewHolder)
                strip.findViewHolderForAdapterPosition(2)).thumbnailView;
        assertNotNull("page 3's thumbnail is drawn",
                ((android.widget.ImageView) third.findViewById(com.garnelia.pdfviewer.pdfjump.R.id.thumbnails_img)).getDrawable());
        third.performClick();
        await(() -> "3/3".equals(activity.binding.pageNumberTv.getText().toString()));
    }

    @Test
    public void goToPageFromTheLayoutDialogShowsThatPage() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // The layout dialog's jump action opens a number prompt. answerPassword types the
        // one-based page number, so 2 lands on zero-based page 1.
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_jump);
        answerPassword("2");
        await(() -> activity.pdfView.getCurrentPage() == 1);
        await(() -> "2/3".equals(activity.binding.pageNumberTv.getText().toString()));
    }

    /** Two-page mode at the last page of a 4-page PDF: page 4 on the left, nothing loaded past it. */
    @Test
    public void twoPageModeAtTheLastPageShowsItWithABlankRightHalf() throws Exception {
        AppHost.start();
        // Four pages, so page 4 is alone when two-page mode reaches it. Each page is a filled
        // rectangle in the default black, so any drawn part of a page counts as dark.
        File file = new File(Environment.getExternalStorageDirectory(), "four.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 4; i++) {
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    // A 250 by 370 point rectangle from (20, 20) covers most of an A6 page, which
                    // is about 298 by 420 points.
                    content.addRect(20, 20, 250, 370);
                    content.fill();
                }
            }
            doc.save(file);
        }
        PDFViewActivity activity = open(file);
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // Two-page mode first, then a jump to page 4. The picture must show that page on the left
        // with the right half empty.
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_double);
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_jump);
        answerPassword("4");
        await(() -> activity.pdfView.getCurrentPage() == 3 && aloneOnTheLeft(activity.pdfView.pageView.currentBitmap));
    }

    /** Two-page mode halves each page to fit both, and single-page mode draws the first page at the full width again. */
    @Test
    public void switchingPageModesDrawsEachPageAtTheModesWidth() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // The single-page picture's width is the reference for both modes.
        int width = activity.pdfView.pageView.currentBitmap.getWidth();
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_double);
        // In two-page mode the picture holds two half-width pages side by side. Its total width
        // must stay within one pixel of the single-page width, which allows for rounding when each
        // half is sized.
        await(() -> "1-2/3".equals(activity.pdfView.pageNumberView.getText().toString())
                && Math.abs(activity.pdfView.pageView.currentBitmap.getWidth() - width) <= 1);
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_single);
        // Back in single-page mode, the width must match exactly.
        await(() -> "1/3".equals(activity.pdfView.pageNumberView.getText().toString())
                && activity.pdfView.pageView.currentBitmap.getWidth() == width);
    }

    /** Two-page mode from page 2: swiping back shows pages 1 and 2. */
    @Test
    public void swipingBackFromPageTwoInTwoPageModeShowsTheFirstTwoPages() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_double);
        layoutDialogAction(activity, com.garnelia.pdfviewer.R.id.action_page_jump);
        answerPassword("2");
        // From page 2 in two-page mode, the pair shown is pages 2 and 3. A downward drag from 20%
        // to 80% moves back to pages 1 and 2.
        await(() -> "2-3/3".equals(activity.pdfView.pageNumberView.getText().toString()));
        swipe(activity.pdfView.pageView, 0.2f, 0.8f);
        await(() -> "1-2/3".equals(activity.pdfView.pageNumberView.getText().toString()));
    }

    /** Dark pixels in the left half of the picture and none in the right. */
    static boolean aloneOnTheLeft(Bitmap shown) {
        // The halves split at width/2. For an odd width such as 1001, both halves are 500 wide and
        // the last column is not examined.
        int half = shown.getWidth() / 2;
        return hasDarkPixels(Bitmap.createBitmap(shown, 0, 0, half, shown.getHeight()))
                && !hasDarkPixels(Bitmap.createBitmap(shown, half, 0, half, shown.getHeight()));
    }

    static void layoutDialogAction(PDFViewActivity activity, int action) {
        // The layout menu item opens a dialog with a custom view. The view with the given id is
        // clicked, and idling runs the work it posts.
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_layout);
        com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.getCustomView(
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page view as drawn on screen, read at its centre, where the page is blank. */
    static int centreOfDrawnPage(android.view.View page) {
        // Draws the whole view into a fresh bitmap, so the pixel read includes whatever the view
        // applies while drawing, not just the stored page bitmap.
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(shot));
        // Masking with 0xffffff drops alpha, so white reads 0xffffff and black reads 0x000000.
        return shot.getPixel(page.getWidth() / 2, page.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void nightModeFromTheSettingsDrawsThePageInverted() throws Exception {
        AppHost.start();
        PDFViewActivity activity = open(makePdf("three.pdf", null));
        await(() -> activity.pdfView.pageView.currentBitmap != null);
        // Before night mode, the blank middle of page 1 is white.
        assertEquals(0xffffff, centreOfDrawnPage(activity.pdfView.pageView));
        shadowOf(activity).clickMenuItem(com.garnelia.pdfviewer.R.id.action_settings);
        // Settings list position 0 turns night mode on, after which the same centre pixel reads
        // black.
        pickFromLatestList(0);
        assertEquals(0x000000, centreOfDrawnPage(activity.pdfView.pageView));
    }
}
