// Stand-in for the office document engine's slide view (office.pg.control), not the engine itself: the
// stand-in reader's page view when the document is a slide show.
package com.garnelia.pdfviewer.office.pg.control;

import android.content.Context;

import readercontrol.PageBook;

public class Presentation extends PageBook {

    public Presentation(Context context) {
        super(context);
    }

    /** Full screen has been entered: the slide shown is brought back into place. */
    public void onFullScreenEntered() {
        goToPage(getCurrentPage());
    }
}
