/*
 * Creates page views and refreshes one with a page index and its bitmap.
 */
package app.pdf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public interface PageViewFactory {
    void updatePageView(View view, int pageIndex, Bitmap pageImage);
    View createPageView(Context context);
}
