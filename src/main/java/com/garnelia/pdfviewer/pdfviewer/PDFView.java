package com.garnelia.pdfviewer.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The embedded PDF viewer's view, as its scroll handle (app.pdf.scroll.ScrollHandle) names it:
 * the layout the handle is set up in. Nothing in the tree draws a document through it; the app's
 * screens show PDFs through their own viewer.
 */
public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
