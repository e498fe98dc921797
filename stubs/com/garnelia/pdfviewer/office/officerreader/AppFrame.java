// Stand-in for the office document engine's frame (officerreader.AppFrame), not the engine itself: the
// plain container the reader's view is added to.
package com.garnelia.pdfviewer.office.officerreader;

import android.content.Context;
import android.widget.FrameLayout;

public class AppFrame extends FrameLayout {

    public AppFrame(Context context) {
        super(context);
    }
}
