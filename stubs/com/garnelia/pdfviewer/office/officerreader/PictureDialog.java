// Stand-in for the office document engine's picture dialog (officerreader.PictureDialog), not the
// engine itself: shows a page picture under its path.
package com.garnelia.pdfviewer.office.officerreader;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PictureDialog {

    public static class Builder {

        private final Context context;
        private int type;

        public Builder(Context context) {
            this.context = context;
        }

        /** The kind of picture (page, slide ...); the plain dialog shows every kind alike. */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public AlertDialog show(String path, Bitmap bitmap) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            return new AlertDialog.Builder(context)
                    .setTitle(path)
                    .setView(image)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
