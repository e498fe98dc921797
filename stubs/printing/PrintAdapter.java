// Stand-in for the office document engine's print adapter (printing.PrintAdapter), not the engine
// itself: a PDF is handed to the printer as it is; any other document is printed as its text (read
// like the stand-in reader reads it), each page, sheet or slide starting a new sheet of paper.
package printing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import readercontrol.DocumentContent;

public class PrintAdapter extends PrintDocumentAdapter {

    /** Text size in points (1/72 inch, the unit of a printed page's canvas). */
    private static final float TEXT_SIZE = 11f;
    private static final int MARGIN = 48;

    private final Context context;
    private final String title;
    private final String path;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrintAttributes attributes;

    public PrintAdapter(Context context, String title, String path) {
        this.context = context.getApplicationContext();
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

    private void writeText(List<String> texts, OutputStream out, CancellationSignal cancellationSignal) throws Exception {
        PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
        try {
            PrintAttributes.MediaSize size = attributes.getMediaSize();
            // Mils (1/1000 inch) to points.
            int pageWidth = size != null ? size.getWidthMils() * 72 / 1000 : 595;
            int pageHeight = size != null ? size.getHeightMils() * 72 / 1000 : 842;
            int textWidth = pageWidth - 2 * MARGIN;
            int textHeight = pageHeight - 2 * MARGIN;
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(TEXT_SIZE);
            int number = 0;
            for (String text : texts) {
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .build();
                int line = 0;
                do {
                    if (cancellationSignal.isCanceled()) {
                        return;
                    }
                    int top = layout.getLineTop(line);
                    int last = line;
                    while (last < layout.getLineCount() && layout.getLineBottom(last) - top <= textHeight) {
                        last++;
                    }
                    if (last == line) {
                        last = line + 1;
                    }
                    int bottom = layout.getLineCount() == 0 ? 0 : layout.getLineBottom(last - 1);
                    PdfDocument.Page page = document.startPage(number++);
                    Canvas canvas = page.getCanvas();
                    canvas.save();
                    canvas.translate(MARGIN, MARGIN - top);
                    canvas.clipRect(0, top, textWidth, bottom);
                    layout.draw(canvas);
                    canvas.restore();
                    document.finishPage(page);
                    line = last;
                } while (line < layout.getLineCount());
            }
            document.writeTo(out);
        } finally {
            document.close();
        }
    }
}
