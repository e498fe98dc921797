// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

public class Outline {
    public String title;
    public int page;
    public Outline[] down;

    public Outline(String title, int page, Outline[] down) {
        this.title = title;
        this.page = page;
        this.down = down;
    }
}
