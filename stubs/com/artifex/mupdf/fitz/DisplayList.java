// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

/** Stands for a page's drawing; running it renders the page again through PDFBox. */
public class DisplayList {
    private final Page page;

    DisplayList(Page page) {
        this.page = page;
    }

    public void run(Device device, Matrix ctm, Cookie cookie) {
        if (device instanceof AndroidDrawDevice) {
            ((AndroidDrawDevice) device).draw(page, ctm);
        }
    }

    public void destroy() {
    }
}
