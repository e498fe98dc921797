/*
 * Exercises each PDF tool the way a user would. openTools builds the tools screen, and pick taps a
 * tool and answers its file-list request with the chosen files as DocumentBeans. The test then
 * drives the dialogs or page editor the tool opens, and reads the written PDF back with PDFBox.
 * Results arrive as started intents, which waitForStarted polls while waitFor keeps idling the
 * main looper so background work can post back. Input documents are built fresh in a docs folder
 * by pdf, imagePages and png. Many flows pass through PDFImageListActivity, reached via
 * startImageList or imagesToPdf.
 */
package com.garnelia.pdfviewer.pdftools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import app.ads4.BackgroundExecutor;
import app.ads4.LoadingDialog;
import app.dialog.BottomMenuDialogFragment;
import app.dialog.PDFResultFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import java.io.FileOutputStream;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ext.ByteFormatter;
import app.docs.ext.DocumentUtilsKtKt;
import app.filelist.PdfImagesAdapter;
import app.pdf.PdfPreferences;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.ContainerActivity;
import com.garnelia.pdfviewer.PDFImageListActivity;
import com.garnelia.pdfviewer.PDFViewActivity;
import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.activity.ImageViewActivity;
import com.garnelia.pdfviewer.common.bean.DocumentBean;
import com.garnelia.pdfviewer.common.bean.IconBean;
import com.garnelia.pdfviewer.ui.home.FileListActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The PDF tools screen, as MainActivity's menu opens it: each tool picks a document (most a PDF) and runs on it. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {
    /**
     * Set afresh before each test. Every input file is written into dir, and some tests check its
     * contents afterwards.
     */
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // A docs folder under the app's external files directory, created if absent.
        dir = new File(app.getExternalFilesDir(null), "docs");
        dir.mkdirs();
    }

    @Test
    public void reverseWritesPagesInReverseOrderAndOpensTheResult() throws Exception {
        File pdf = threePages("in.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_revert_pdf, pdf);
        // The result intent's data is a file URI whose path is the written PDF. Its pages must
        // read three, two, one.
        Intent result = waitForStarted(tools);
        assertEquals("action_pdf_result", result.getStringExtra("action"));
        assertEquals(List.of("page three", "page two", "page one"), pageTexts(new File(result.getData().getPath())));
    }

    @Test
    public void extractTextShowsEachPagesWords() throws Exception {
        File pdf = threePages("text.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_extract_txt, pdf);
        // Text extraction opens another container screen instead of a result, so that screen is
        // built from the started intent and its text view is polled.
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals("action_extract_text", next.getStringExtra("action"));
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        TextView text = screen.findViewById(R.id.text);
        waitFor(() -> text.getText().length() > 0);
        // Each page's text followed by a newline, in page order.
        assertEquals("page one\npage two\npage three\n", text.getText().toString());
    }

    @Test
    public void compressGivesASmallerOrEqualFileThatStillOpens() throws Exception {
        File pdf = threePages("big.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_compress_pdf, pdf);
        // The compress tool asks for a quality in a dialog, and 50 is inside the accepted range.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.quality)).setText("50");
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        Intent result = waitForStarted(tools);
        File out = new File(result.getData().getPath());
        // The output may be the same size but not larger, and it must still parse with three
        // pages.
        assertTrue(out.length() <= pdf.length());
        assertEquals(3, pageTexts(out).size());
    }

    @Test
    public void compressRefusesAQualityAbove100() throws Exception {
        File pdf = threePages("q.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_compress_pdf, pdf);
        // 101 is one above the limit of 100, so OK must leave the dialog open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.quality)).setText("101");
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Only the input PDF is in the docs folder, so no output was written there.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void compressOfAFileThatIsNotAPdfTakesTheProgressDownAndOpensNoResult() throws Exception {
        File notPdf = new File(dir, "x.pdf");
        // Plain text saved under a .pdf name, so only parsing shows it is not a PDF.
        Files.write(notPdf.toPath(), "just some text".getBytes(StandardCharsets.UTF_8));
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_compress_pdf, notPdf);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.quality)).setText("50");
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        // Right after OK, the latest dialog is the progress dialog. The test waits for it to close
        // after the failure and then expects no result screen.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof LoadingDialog);
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void mergeOfTwoPdfsGivesTheirPagesInOrder() throws Exception {
        File first = threePages("a.pdf");
        File second = onePage("b.pdf", "last page");
        ContainerActivity tools = openTools();
        // Two files are picked in this order. The merge screen lists them, and confirm followed by
        // OK joins them in that order.
        pick(tools, R.id.action_merge_pdf, first, second);
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals("action_merge_pdf", next.getStringExtra("action"));
        ContainerActivity merge = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        // Idling lets the merge screen load the picked files before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        merge.findViewById(R.id.confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        Intent result = waitForStarted(merge);
        // The first file's three pages, then the second file's single page.
        assertEquals(List.of("page one", "page two", "page three", "last page"),
                pageTexts(new File(result.getData().getPath())));
    }


    @Test
    public void editSavesPagesInTheNewOrderWithPage2Rotated() throws Exception {
        PDFImageListActivity editor = editPages(threePages("edit.pdf"));
        RecyclerView pages = editor.findViewById(R.id.data_list);
        // The options button of the row at position 1, the second page, opens the rotate dialog,
        // where 90 degrees is chosen.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_options).performClick();
        Dialog rotate = ShadowDialog.getLatestDialog();
        ((RadioButton) rotate.findViewById(com.garnelia.pdfviewer.converter.R.id.deg90)).setChecked(true);
        DialogActionExtKt.getActionButton((MaterialDialog) rotate, WhichButton.POSITIVE).performClick();
        // the drag helper's move: page 1 is dragged behind page 3
        ((PdfImagesAdapter) pages.getAdapter()).moveItem(0, 2);
        // The moveItem(0, 2) call above moves the first page to the end, giving the order two,
        // three, one. Save followed by OK writes that order.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Intent result = waitForStarted(editor);
        File out = new File(result.getData().getPath());
        assertEquals(List.of("page two", "page three", "page one"), pageTexts(out));
        try (PDDocument doc = PDDocument.load(out)) {
            // The rotated page, formerly second, is now first and carries 90 degrees. The other
            // two pages stay unrotated.
            assertEquals(90, doc.getPage(0).getRotation());
            assertEquals(0, doc.getPage(1).getRotation());
            assertEquals(0, doc.getPage(2).getRotation());
        }
    }

    @Test
    public void tappingARowAfterDeletingPage1OpensThatRowsOwnPage() throws Exception {
        PDFImageListActivity editor = editPages(threePages("del.pdf"));
        RecyclerView pages = editor.findViewById(R.id.data_list);
        // Deletes the first row, confirmed through the dialog that follows.
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getAdapter().getItemCount());
        layOut(pages);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The row now at position 0 is the page that was second, so the image viewer gets that
        // page's zero-based index 1, not the row's new position 0.
        assertEquals(1, viewer.getIntExtra("page", -1));
    }

    @Test
    public void addImageSavesThePickedPictureAsAPageAfterThePdfsPages() throws Exception {
        // The media-images permission is granted before the editor asks for a picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File pdf = threePages("add.pdf");
        File red = png("red.png", Color.RED);
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_add_image, pdf);
        PDFImageListActivity editor = startImageList(tools);
        // The editor asks for a picture with ACTION_GET_CONTENT. The same start also sits in the
        // plain started list, and popping it there keeps waitForStarted from returning the request
        // instead of the saved result.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(red)));
        RecyclerView pages = editor.findViewById(R.id.data_list);
        // The picked picture becomes a fourth row once it has loaded.
        waitFor(() -> pages.getAdapter().getItemCount() == 4);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Intent result = waitForStarted(editor);
        // The image page has no text, so its extracted text is empty.
        assertEquals(List.of("page one", "page two", "page three", ""), pageTexts(new File(result.getData().getPath())));
    }

    @Test
    public void splitToPages1To2GivesATwoPagePdf() throws Exception {
        File pdf = threePages("split.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_split_pdf, pdf);
        PDFImageListActivity editor = startImageList(tools);
        // The split tool opens its range dialog over the page list. Start and end are one-based
        // and inclusive, so 1 to 2 keeps the first two pages.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.start_page)).setText("1");
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.end_page)).setText("2");
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        Intent result = waitForStarted(editor);
        assertEquals(List.of("page one", "page two"), pageTexts(new File(result.getData().getPath())));
    }

    @Test
    public void splitRefusesARangeOfOnePage() throws Exception {
        File pdf = threePages("split1.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_split_pdf, pdf);
        PDFImageListActivity editor = startImageList(tools);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.start_page)).setText("2");
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.end_page)).setText("2");
        // A range that starts and ends on the same page is refused: the dialog stays open and
        // nothing is started.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }


    @Test
    public void twoPngsBecomeATwoPagePdfWithPageNumbersShownOnTheResultScreen() throws Exception {
        PDFImageListActivity editor = imagesToPdf();
        // The page-number option is chosen from the sheet. The third style is checked and also
        // stored as the default.
        tapOption(editor, R.string.page_numbers);
        Dialog numbers = ShadowDialog.getLatestDialog();
        ((RadioButton) numbers.findViewById(com.garnelia.pdfviewer.converter.R.id.page_num_opt3)).setChecked(true);
        ((CheckBox) numbers.findViewById(com.garnelia.pdfviewer.converter.R.id.set_as_default)).setChecked(true);
        DialogActionExtKt.getActionButton((MaterialDialog) numbers, WhichButton.POSITIVE).performClick();

        Intent result = save(editor, null);
        assertEquals("action_pdf_result", result.getStringExtra("action"));
        File out = new File(result.getData().getPath());
        // Picture pages carry no text of their own, so each page's text is just its number.
        assertEquals(List.of("1", "2"), pageTexts(out));

        // The result intent is also what opens the result screen. Built here, that screen must
        // hold PDFResultFragment in its container.
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PDFResultFragment);
    }

    /** The options sheet's Add Password sets the owner password; the save dialog's password opens the PDF. */
    @Test
    public void imagesToPdfWithTheSheetsPasswordGivesAPdfThatOpensWithBothPasswords() throws Exception {
        PDFImageListActivity editor = imagesToPdf();
        addSheetPassword(editor, "owner1");
        // The save dialog's password becomes the user password, and the sheet's password becomes
        // the owner password.
        File out = new File(save(editor, "user1").getData().getPath());
        assertOpensOnlyWith(out, "user1", "owner1");
    }

    /** The sheet's password alone, the save dialog's box left unchecked, opens the PDF. */
    @Test
    public void imagesToPdfWithOnlyTheSheetsPasswordGivesAPdfThatOpensWithIt() throws Exception {
        PDFImageListActivity editor = imagesToPdf();
        addSheetPassword(editor, "pw1");
        File out = new File(save(editor, null).getData().getPath());
        // Opening with no password must throw InvalidPasswordException. If the load succeeds, the
        // AssertionError escapes, because only that exception is caught.
        try (PDDocument doc = PDDocument.load(out)) {
            throw new AssertionError("opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        // The sheet's password alone opens the file, and both pictures are pages.
        try (PDDocument doc = PDDocument.load(out, "pw1")) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    private void addSheetPassword(PDFImageListActivity editor, String password) {
        // Chooses Add Password from the sheet, types the password and confirms it.
        tapOption(editor, R.string.add_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.password)).setText(password);
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
    }

    /** Without the sheet, the owner password is the stored master password. */
    @Test
    public void imagesToPdfWithTheSaveDialogsPasswordGivesAPdfThatOpensWithIt() throws Exception {
        PDFImageListActivity editor = imagesToPdf();
        File out = new File(save(editor, "user1").getData().getPath());
        // With no sheet password, the owner password is expected to be the master password stored
        // in PdfPreferences, which is read here for comparison.
        assertOpensOnlyWith(out, "user1", PdfPreferences.Companion.getInstance(app).getMasterPassword());
    }

    /** Checking the save dialog's password box with the field still empty leaves nothing to protect with: OK is off. */
    @Test
    public void saveDialogDisablesOkWhenPasswordProtectionIsCheckedWithNoPassword() throws Exception {
        PDFImageListActivity editor = imagesToPdf();
        shadowOf(editor).clickMenuItem(R.id.action_save);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // OK starts enabled with protection off, and must turn off once the box is checked while
        // the password field is still empty.
        assertTrue(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).isEnabled());
        ((CheckBox) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.password_protection)).setChecked(true);
        assertFalse(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).isEnabled());
    }

    private static void assertOpensOnlyWith(File pdf, String userPassword, String ownerPassword) throws Exception {
        // Three loads: no password must fail, the user password must open without owner
        // permission, and the owner password must open with it. Each document is closed by
        // try-with-resources.
        try (PDDocument doc = PDDocument.load(pdf)) {
            throw new AssertionError("opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        try (PDDocument doc = PDDocument.load(pdf, userPassword)) {
            // Two pages, one per picture from imagesToPdf.
            assertEquals(2, doc.getNumberOfPages());
            assertFalse(doc.getCurrentAccessPermission().isOwnerPermission());
        }
        try (PDDocument doc = PDDocument.load(pdf, ownerPassword)) {
            assertTrue(doc.getCurrentAccessPermission().isOwnerPermission());
        }
    }

    /** Create PDF from the tools with two pictures picked: the image list, its pictures listed. */
    private PDFImageListActivity imagesToPdf() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Two 200 by 300 PNGs in solid colours serve as the picked pictures.
        File red = png("red.png", Color.RED);
        File blue = png("blue.png", Color.BLUE);
        ContainerActivity tools = openTools();
        clickTool(tools, R.id.action_create_pdf);
        // The create tool asks for pictures for a result. The plain started entry for the same
        // request is popped, so the next started intent read is the editor.
        ShadowActivity.IntentForResult asked = shadowOf(tools).getNextStartedActivityForResult();
        shadowOf(tools).getNextStartedActivity();
        Intent picked = new Intent();
        // A ClipData holding two URIs is how a multi-select picker returns several pictures. The
        // red one comes first.
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(red));
        clip.addItem(new ClipData.Item(Uri.fromFile(blue)));
        picked.setClipData(clip);
        shadowOf(tools).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        // After the result, the tools screen starts the page list. It is built here and waited on
        // until both pictures are rows.
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals(PDFImageListActivity.class.getName(), next.getComponent().getClassName());
        PDFImageListActivity editor = Robolectric.buildActivity(PDFImageListActivity.class, next).setup().get();
        RecyclerView images = editor.findViewById(R.id.data_list);
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);
        return editor;
    }

    /** Opens the options sheet from the "+" menu and taps the row with the given label. */
    private void tapOption(PDFImageListActivity editor, int label) {
        ((FloatingActionsMenu) editor.findViewById(R.id.pdf_edit_menu)).expand();
        // Expanding the + menu brings up the options sheet as a fragment tagged bottom_sheet, and
        // idling lets that transaction run.
        shadowOf(Looper.getMainLooper()).idle();
        BottomMenuDialogFragment sheet = (BottomMenuDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("bottom_sheet");
        RecyclerView rows = sheet.requireView().findViewById(R.id.menu_list);
        // Laid out first so every row has a holder. Rows are matched by their label text against
        // the string resource.
        layOut(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(com.garnelia.pdfviewer.common.R.id.menu_info)).getText().toString().equals(app.getString(label))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row carries the label, which fails the test.
        throw new AssertionError("the sheet has no row " + app.getString(label));
    }

    /** Saves from the menu; a password, when given, is checked and typed into the save dialog. */
    private Intent save(PDFImageListActivity editor, String password) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.action_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null password leaves the protection box unchecked. Otherwise the box is checked before
        // the password is typed.
        if (password != null) {
            ((CheckBox) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.password_protection)).setChecked(true);
            ((EditText) dialog.findViewById(com.garnelia.pdfviewer.converter.R.id.password)).setText(password);
        }
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        // Returns the intent the save started, whose data path is the written PDF.
        return waitForStarted(editor);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void extractImagesWritesOneJpegPerPageThatDecodes() throws Exception {
        // The method runs with native graphics so BitmapFactory decodes real image data. The image
        // list is set once extraction has finished.
        File pdf = imagePages("images.pdf");
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_extract_image, pdf);
        PDFImageListActivity editor = startImageList(tools);
        waitFor(() -> editor.getImageAdapter().getImageList() != null);
        List<String> images = editor.getImageAdapter().getImageList();
        // One image per page, three in all. Each must decode, and its reported MIME type must be
        // JPEG.
        assertEquals(3, images.size());
        for (String path : images) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            assertNotNull(BitmapFactory.decodeFile(path, options));
            assertEquals("image/jpeg", options.outMimeType);
        }
    }

    @Test
    public void shareOnTheResultScreenSendsTheFileThroughTheAppsProvider() throws Exception {
        File pdf = threePages("share.pdf");
        // The result screen is opened directly through its launcher and built from the intent the
        // application recorded.
        ContainerActivity.LAUNCHER.openPdfResult(app, pdf.getAbsolutePath());
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.share).performClick();
        // Share starts a chooser wrapping ACTION_SEND. Its stream must be a content URI under the
        // app's provider authority, not a file URI.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.garnelia.pdfviewer.provider", uri.getScheme() + "://" + uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must yield exactly the file's bytes.
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void textWatermarkOnAllPagesIsWrittenIntoANewPdfThatOpens() throws Exception {
        File pdf = threePages("wm.pdf");
        DocumentUtilsKtKt.openPdfViewer(app, pdf.getAbsolutePath());
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The watermark tool starts from the viewer's menu and opens a container screen showing
        // the page.
        shadowOf(viewer).clickMenuItem(R.id.action_add_watermark);
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(viewer).getNextStartedActivity()).setup().get();
        ImageView page = screen.findViewById(R.id.image);
        // The page preview must be drawn before a watermark is added to it.
        waitFor(() -> page.getDrawable() != null);
        screen.findViewById(R.id.add_watermark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.watermark_edittext)).setText("DRAFT");
        ((CheckBox) dialog.findViewById(R.id.cb_all_page)).setChecked(true);
        // The text is applied to all pages, and saving writes a new PDF in which every page's text
        // must contain it.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        screen.findViewById(R.id.save_watermark).performClick();
        Intent result = waitForStarted(screen);
        assertEquals("action_pdf_result", result.getStringExtra("action"));
        List<String> pages = pageTexts(new File(result.getData().getPath()));
        assertEquals(3, pages.size());
        for (String text : pages) assertTrue(text, text.contains("DRAFT"));
    }

    // ---- the user's steps ----

    /** Starts the page list the tool opened and waits until its pages are listed. */
    /** Opens the edit tool on the PDF: the page list, laid out. */
    private PDFImageListActivity editPages(File pdf) throws Exception {
        // Picks the PDF for the edit tool, then lays out the page list so every row has a holder
        // for the tests' clicks.
        ContainerActivity tools = openTools();
        pick(tools, R.id.action_edit_pdf, pdf);
        PDFImageListActivity editor = startImageList(tools);
        layOut(editor.findViewById(R.id.data_list));
        return editor;
    }

    private PDFImageListActivity startImageList(Activity tools) throws Exception {
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals(PDFImageListActivity.class.getName(), next.getComponent().getClassName());
        PDFImageListActivity editor = Robolectric.buildActivity(PDFImageListActivity.class, next).setup().get();
        RecyclerView pages = editor.findViewById(R.id.data_list);
        // Waits for exactly three rows, so it only suits the three-page test files.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3);
        return editor;
    }

    @Test
    public void convertMakesPdfsHoldingTheWordsOfAPickedDocxAndTextFile() throws Exception {
        File docx = new File(dir, "letter.docx");
        // A two-paragraph docx written with POI and a two-line text file. After conversion, line
        // and paragraph breaks compare as single spaces.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("First paragraph words");
            doc.createParagraph().createRun().setText("Second paragraph here");
            doc.write(out);
        }
        File txt = new File(dir, "note.txt");
        Files.write(txt.toPath(), "alpha beta\ngamma delta\n".getBytes(StandardCharsets.UTF_8));

        assertEquals("First paragraph words Second paragraph here", converted(docx));
        assertEquals("alpha beta gamma delta", converted(txt));
    }

    @Test
    public void convertOfAFileOfAnotherTypeMakesNoPdf() throws Exception {
        File md = new File(dir, "readme.md");
        Files.write(md.toPath(), "# title".getBytes(StandardCharsets.UTF_8));
        // A .md file yields no PDF in the storage folder.
        assertEquals(0, convert(md).length);
    }

    private String converted(File source) throws Exception {
        File[] made = convert(source);
        // Exactly one PDF must be in the storage folder. It is deleted afterwards, so the next
        // conversion in the same test again finds only its own.
        assertEquals(1, made.length);
        try (PDDocument pdf = PDDocument.load(made[0])) {
            // Trims the text and collapses every whitespace run to one space.
            return new PDFTextStripper().getText(pdf).trim().replaceAll("\\s+", " ");
        } finally {
            made[0].delete();
        }
    }

    /** Picks the file for the tools' Convert to PDF item; the PDFs in the storage folder once the converter is done. */
    private File[] convert(File source) throws Exception {
        pick(openTools(), R.id.action_convert_to_pdf, source);
        CountDownLatch done = new CountDownLatch(1);
        // A no-op task on the app's background executor counts the latch down when the executor
        // reaches it, after the work queued before it. The wait gives up after 20 seconds.
        BackgroundExecutor.Companion.getInstance().execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Output is looked for in the storage location from PdfPreferences. listFiles returns null
        // when that folder does not exist, and that case becomes an empty array.
        File folder = new File(PdfPreferences.Companion.getInstance(app).getStorageLocation());
        File[] made = folder.listFiles((d, name) -> name.endsWith(".pdf"));
        return made == null ? new File[0] : made;
    }

    private static void layOut(RecyclerView list) {
        // Exactly 1080 by 20000 pixels, tall enough that every row of these lists is laid out and
        // has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private ContainerActivity openTools() {
        // The pdf_tools action makes the container show the tools list, and idling lets its
        // content load.
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("action", "pdf_tools");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void clickTool(ContainerActivity tools, int toolId) {
        RecyclerView list = tools.findViewById(R.id.list);
        layOut(list);
        // The list's rows follow the order of getToolIcons, so the matching icon's index is its
        // row. The last match wins, and the position stays -1 if no icon matches.
        List<IconBean> icons = ByteFormatter.INSTANCE.getToolIcons();
        int position = -1;
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i).getIconId() == toolId) position = i;
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a tool, then answers the file list it opens as the file list itself answers a pick. */
    private void pick(ContainerActivity tools, int toolId, File... files) {
        clickTool(tools, toolId);
        // Every tool must ask FileListActivity to pick, with ACTION_PICK, for a result. The plain
        // started entry for that request is popped as well.
        ShadowActivity.IntentForResult asked = shadowOf(tools).getNextStartedActivityForResult();
        assertEquals(FileListActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(tools).getNextStartedActivity();
        ArrayList<DocumentBean> picked = new ArrayList<>();
        // Each file becomes a DocumentBean built from its path, folder, name, size and modified
        // time. The list goes back under the data extra.
        for (File f : files) {
            picked.add(new DocumentBean(0, f.getAbsolutePath(), f.getParent(), f.getName(), f.length(),
                    f.lastModified(), 4, 0, 0L, 0L, 0, 0));
        }
        shadowOf(tools).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", picked));
        // Idling runs whatever the tool does with the picked files.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForStarted(Activity activity) throws Exception {
        // A one-element array lets the lambda hand back the intent it popped. Each poll pops one
        // intent, so a start left unconsumed earlier would be returned first.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            found[0] = shadowOf(activity).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // A 30-second wall-clock limit. Each pass sleeps 20 ms, then runs the main looper's due
        // tasks without moving its clock.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---- test data ----

    private File threePages(String name) throws Exception {
        return pdf(name, "page one", "page two", "page three");
    }

    private File onePage(String name, String text) throws Exception {
        return pdf(name, text);
    }

    /** Three pages, each showing its own image (a distinct colour, so each is a separate object). */
    private File imagePages(String name) throws Exception {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            // Solid red, green and blue images, so no two pages share an image object.
            for (int rgb : new int[] {0xff0000, 0x00ff00, 0x0000ff}) {
                BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
                // Stored losslessly in the PDF. The extraction test still expects JPEG files out.
                PDImageXObject xobject = LosslessFactory.createFromImage(doc, image);
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    // Drawn at (72, 500) on the default page size, at its natural 60 by 40 point
                    // size.
                    content.drawImage(xobject, 72, 500);
                }
            }
            doc.save(file);
        }
        return file;
    }

    private File pdf(String name, String... pages) throws Exception {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                // Default page size. Each string is drawn at (72, 700) in 24 pt Helvetica on its
                // own page, in argument order.
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    private File png(String name, int color) throws Exception {
        // 200 by 300 pixels filled with one colour, saved as PNG.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static List<String> pageTexts(File file) throws Exception {
        List<String> texts = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            // Strips one page at a time, with one-based page numbers. Trimming and removing line
            // breaks with \R turns page one plus a newline into page one, and turns a picture-only
            // page into an empty string.
            for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                texts.add(stripper.getText(doc).trim().replaceAll("\\R", ""));
            }
        }
        return texts;
    }
}
