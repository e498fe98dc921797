/*
 * Interface for a scroll handle: setupLayout attaches it to a PDFView, and it can be shown,
 * hidden, reset, destroyed and updated with a page number and a scroll value.
 */
package app.pdf.scroll;

import com.garnelia.pdfviewer.pdfviewer.PDFView;

public interface ScrollHandle {
    void destroy();

    void hide();

    boolean isVisible();

    void reset();

    void setPageNum(int i);

    void setScroll(float f);

    void setupLayout(PDFView pDFView);

    void show();
}
