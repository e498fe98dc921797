// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
// Tracks a render in progress; PDFBox renders run to the end, so it carries no state.
package com.artifex.mupdf.fitz;

public class Cookie {
    public Cookie() {
    }
}
