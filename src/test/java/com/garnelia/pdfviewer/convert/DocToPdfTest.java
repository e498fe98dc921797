package com.garnelia.pdfviewer.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.pdf.DocToPdf;
import app.pdf.PdfPreferences;
import com.garnelia.pdfviewer.AppHost;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Documents converted to PDF by the app's converter (DocToPdf -> TextToPdfTask -> Txt/Docx writers). */
@RunWith(RobolectricTestRunner.class)
public class DocToPdfTest {

    private Context context;
    private File outFolder;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        context = RuntimeEnvironment.getApplication();
        outFolder = new File(PdfPreferences.Companion.getInstance(context).getStorageLocation());
        for (File old : pdfs()) {
            old.delete();
        }
    }

    @Test
    public void textFileBecomesPdfWithItsWords() throws Exception {
        File txt = new File(context.getCacheDir(), "note.txt");
        Files.write(txt.toPath(), "alpha beta\ngamma delta\n".getBytes(StandardCharsets.UTF_8));

        String text = convertAndRead(txt);
        assertTrue(text, text.contains("alpha beta"));
        assertTrue(text, text.contains("gamma delta"));
    }

    @Test
    public void docxWithTwoParagraphsBecomesPdfWithItsWords() throws Exception {
        File docx = new File(context.getCacheDir(), "letter.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("First paragraph words");
            doc.createParagraph().createRun().setText("Second paragraph here");
            doc.write(out);
        }

        String text = convertAndRead(docx);
        assertTrue(text, text.contains("First paragraph words"));
        assertTrue(text, text.contains("Second paragraph here"));
    }

    @Test
    public void fileOfAnotherTypeLeavesNoPdf() throws Exception {
        File md = new File(context.getCacheDir(), "readme.md");
        Files.write(md.toPath(), "# title".getBytes(StandardCharsets.UTF_8));
        DocToPdf.Companion.getInstance(context).convertFile(md.getAbsolutePath());
        waitForQueue();
        assertEquals(0, pdfs().length);
    }

    private String convertAndRead(File source) throws Exception {
        DocToPdf.Companion.getInstance(context).convertFile(source.getAbsolutePath());
        waitForQueue();
        File[] made = pdfs();
        assertEquals(1, made.length);
        try (PDDocument pdf = PDDocument.load(made[0])) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    /** The converter runs on the app's one background thread; a task queued after it marks its end. */
    private void waitForQueue() throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        app.ads4.BackgroundExecutor.Companion.getInstance().execute(done::countDown);
        assertTrue(done.await(20, java.util.concurrent.TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File[] pdfs() {
        File[] made = outFolder.listFiles((dir, name) -> name.endsWith(".pdf"));
        return made == null ? new File[0] : made;
    }
}
