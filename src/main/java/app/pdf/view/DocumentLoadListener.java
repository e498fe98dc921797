/*
 * Callbacks for a document's load progress, success, failure, password request and later page
 * changes.
 */
package app.pdf.view;

import com.artifex.mupdf.fitz.Document;

public interface DocumentLoadListener {
    void onPageChanged(int pageIndex);
    void onLoadStarted();
    void onDocumentLoaded(Document reference);
    void onLoadFailed();
    void onDocumentReady(Document document);
    void onPasswordRequired();
}
