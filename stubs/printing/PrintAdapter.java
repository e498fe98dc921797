// Stand-in for the office document engine's print adapter (printing.PrintAdapter), not the engine
// itself: a PDF is handed to the printer as it is; any other document is printed as its text (read
// like the stand-in reader reads it), each page, sheet or slide starting a new sheet of paper.
package printing;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import readercontrol.DocumentContent;

public class PrintAdapter extends PrintDocumentAdapter {

    /** Text size in points (1/72 inch, the unit of a printed page). */
    private static final float TEXT_SIZE = 11f;
    private static final int MARGIN = 48;

    private final String title;
    private final String path;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrintAttributes attributes;

    public PrintAdapter(Context context, String title, String path) {
        this.title = title;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                        CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(title)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                if (path.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                    try (InputStream in = new FileInputStream(path)) {
                        byte[] buffer = new byte[16 * 1024];
                        int read;
                        while ((read = in.read(buffer)) > 0 && !cancellationSignal.isCanceled()) {
                            out.write(buffer, 0, read);
                        }
                    }
                } else {
                    writeText(DocumentContent.textOf(path, "GBK"), out, cancellationSignal);
                }
                if (cancellationSignal.isCanceled()) {
                    mainHandler.post(callback::onWriteCancelled);
                } else {
                    mainHandler.post(() -> callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES}));
                }
            } catch (Exception e) {
                mainHandler.post(() -> callback.onWriteFailed(e.getMessage()));
            }
        }, "office-print").start();
    }

    /** Writes the texts with iText (Android's PdfDocument needs the platform's native code), in the Asian font the converters use. */
    private void writeText(List<String> texts, OutputStream out, CancellationSignal cancellationSignal) throws Exception {
        PrintAttributes.MediaSize size = attributes.getMediaSize();
        // Mils (1/1000 inch) to points.
        Rectangle page = size != null ? new Rectangle(size.getWidthMils() * 72f / 1000, size.getHeightMils() * 72f / 1000)
                : PageSize.A4;
        Document document = new Document(page, MARGIN, MARGIN, MARGIN, MARGIN);
        PdfWriter.getInstance(document, out);
        document.open();
        Font font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false), TEXT_SIZE);
        for (String text : texts) {
            if (cancellationSignal.isCanceled()) {
                break;
            }
            document.newPage();
            for (String line : text.split("\n", -1)) {
                document.add(new Paragraph(line, font));
            }
        }
        document.close();
    }
}
