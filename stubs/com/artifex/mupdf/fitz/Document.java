// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.PDEncryption;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An open PDF. A file whose user password is not empty stays locked until authenticatePassword
 * succeeds. PDFBox is not thread-safe, so every read of the document locks on this object.
 */
public class Document {
    public static final String META_FORMAT = "format";
    public static final String META_ENCRYPTION = "encryption";
    public static final String META_INFO_AUTHOR = "info:Author";
    public static final String META_INFO_TITLE = "info:Title";

    private final File file;
    PDDocument pdf;
    private PDFRenderer renderer;

    protected Document(File file) throws IOException {
        this.file = file;
        try {
            pdf = PDDocument.load(file);
        } catch (InvalidPasswordException e) {
            pdf = null;
        }
    }

    public static Document openDocument(String filename) {
        try {
            return new Document(new File(filename));
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + filename, e);
        }
    }

    public synchronized boolean needsPassword() {
        return pdf == null;
    }

    public synchronized boolean authenticatePassword(String password) {
        if (pdf != null) {
            return true;
        }
        try {
            pdf = PDDocument.load(file, password == null ? "" : password);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** PDF pages have a fixed layout, so there is nothing to lay out. */
    public void layout(float width, float height, float em) {
    }

    public boolean isReflowable() {
        return false;
    }

    /** PDFBox reads no page of a locked document, so it counts none until authenticated. */
    public synchronized int countPages() {
        return pdf == null ? 0 : pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        synchronized (this) {
            return new Page(this, number, opened().getPage(number));
        }
    }

    /** The outline tree; an empty array when the document has none. */
    public synchronized Outline[] loadOutline() {
        PDDocumentOutline outline = opened().getDocumentCatalog().getDocumentOutline();
        if (outline == null) {
            return new Outline[0];
        }
        return outlineChildren(outline);
    }

    private Outline[] outlineChildren(PDOutlineNode node) {
        List<Outline> items = new ArrayList<>();
        for (PDOutlineItem item : node.children()) {
            int page = -1;
            try {
                PDPage target = item.findDestinationPage(pdf);
                if (target != null) {
                    page = pdf.getPages().indexOf(target);
                }
            } catch (IOException ignored) {
            }
            Outline[] down = item.hasChildren() ? outlineChildren(item) : null;
            items.add(new Outline(item.getTitle(), page, down));
        }
        return items.toArray(new Outline[0]);
    }

    public synchronized String getMetaData(String key) {
        if (META_FORMAT.equals(key)) {
            // The version comes out with a hyphen, as in "PDF-1.7", where MuPDF writes "PDF 1.7"
            // with a space.
            return pdf == null ? "PDF" : String.format(Locale.US, "PDF-%.1f", pdf.getVersion());
        }
        if (META_ENCRYPTION.equals(key)) {
            if (pdf == null) {
                return "Encrypted";
            }
            PDEncryption encryption = pdf.getEncryption();
            if (encryption == null) {
                return "None";
            }
            return encryption.getFilter() + " V" + encryption.getVersion() + " R" + encryption.getRevision()
                    + " " + encryption.getLength() + "-bit";
        }
        if (key != null && key.startsWith("info:") && pdf != null) {
            COSDictionary info = pdf.getDocumentInformation().getCOSObject();
            return info.getString(key.substring("info:".length()));
        }
        return null;
    }

    public synchronized void destroy() {
        if (pdf != null) {
            try {
                pdf.close();
            } catch (IOException ignored) {
            }
            pdf = null;
            renderer = null;
        }
    }

    synchronized void render(int pageIndex, Graphics2D graphics, float scaleX, float scaleY) throws IOException {
        if (renderer == null) {
            renderer = new PDFRenderer(opened());
        }
        renderer.renderPageToGraphics(pageIndex, graphics, scaleX, scaleY);
    }

    PDDocument opened() {
        if (pdf == null) {
            throw new IllegalStateException("document is locked or closed");
        }
        return pdf;
    }
}
