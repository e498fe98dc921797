/*
 * Drives the image viewer under Robolectric with native graphics, along two routes into it. One
 * test writes a three-page PDF with PDFBox and opens the viewer at its second page. It then waits
 * for that page to render, exports it through a create-document result, and checks that the JPEG's
 * centre is green. The other writes a red PNG to external storage, taps its row in the folder
 * screen, and builds the viewer from the intent that tap started, to check that the red picture is
 * shown. Both tests call AppHost.start first and poll with PhotoEditorTest.waitFor, which advances
 * the main looper and sleeps so background rendering can finish.
 */
package com.garnelia.pdfviewer.images;

import static com.garnelia.pdfviewer.images.PhotoEditorTest.pixels;
import static com.garnelia.pdfviewer.images.PhotoEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.filelist.ImagePagerAdapter;
import com.garnelia.pdfviewer.AppHost;
import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.activity.ImageViewActivity;
import java.awt.Color;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.droidsonroids.gif.GifTextureView;

/** The image viewer over a PDF's pages, opened as the PDF editor's page list opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageViewerTest.ShadowGifTextureView.class, instrumentedPackages = "pl.droidsonroids.gif")
public class ImageViewerTest {
    /**
     * The page layout holds a GIF view whose library loads an Android-only native decoder; on the
     * test JVM it is built without that decoder (no GIF is shown here).
     */
    @Implements(GifTextureView.class)
    public static class ShadowGifTextureView extends org.robolectric.shadows.ShadowTextureView {
        /**
         * The empty body replaces the view's own init, so inflating the page layout never runs the
         * GIF view's setup.
         */
        @Implementation
        protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        }
    }

    /**
     * One page per colour, in page order, so page index 1 is the green page the test exports.
     */
    private static final Color[] PAGE_COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Test
    public void threePagePdfShowsThreePagesAndExportsTheSecond() throws Exception {
        AppHost.start();
        // The PDF goes into the app's cache directory and is handed to the viewer by its absolute
        // path.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            for (Color color : PAGE_COLORS) {
                // A6 keeps each page small, and a rectangle spanning the media box fills the whole
                // page with its colour.
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(color);
                    content.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                    content.fill();
                }
            }
            // The document is saved and closed by the try block before the viewer opens the file.
            document.save(pdf);
        }

        // The page extra is zero-based, so 1 asks the viewer to open on the second, green page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("path", pdf.getAbsolutePath()).putExtra("page", 1);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, open).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        // The adapter may be attached only after setup returns, so it is polled for rather than
        // read at once.
        waitFor(() -> pager.getAdapter() != null);
        // Three pages, one per colour, with the pager resting on the requested page.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        View export = viewer.findViewById(R.id.export);
        assertEquals(View.VISIBLE, export.getVisibility());

        // The shown page renders in the background; export waits for it as a user would.
        ImagePagerAdapter pages = (ImagePagerAdapter) pager.getAdapter();
        // getFragment can be null until the pager creates that page, and its bitmap stays null
        // until the background render ends; export reads that bitmap, so both are checked.
        waitFor(() -> pages.getFragment(1) != null && pages.getFragment(1).getBitmapValue() != null);
        export.performClick();
        // The export asks for a destination; the suggested title is the PDF's base name, an
        // underscore, the zero-based page index and .jpeg.
        Intent create = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("report_1.jpeg", create.getStringExtra(Intent.EXTRA_TITLE));
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpeg");
        // Answering with a file URI in the cache makes the viewer write the JPEG where the test
        // can decode it.
        shadowOf(viewer).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));

        Bitmap page = BitmapFactory.decodeFile(out.getAbsolutePath());
        assertNotNull("a JPEG was written", page);
        // Centre pixel of the row-major array: for width W and even height H, W*H/2 + W/2 is row
        // H/2, column W/2.
        int c = pixels(page)[page.getWidth() * page.getHeight() / 2 + page.getWidth() / 2];
        // Green above 200 with red and blue below 60 tolerates JPEG colour loss and still tells
        // green from the red and blue pages.
        assertTrue("the green page", ((c >> 8) & 0xFF) > 200 && ((c >> 16) & 0xFF) < 60 && (c & 0xFF) < 60);
    }

    @Test
    public void pictureTappedInTheFolderScreenShowsInTheViewer() throws Exception {
        AppHost.start();
        // The PNG is written at the root of external storage, the folder the folder screen is then
        // pointed at.
        File root = android.os.Environment.getExternalStorageDirectory();
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(root, "photo.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent browse = new Intent(RuntimeEnvironment.getApplication(), com.garnelia.pdfviewer.FolderListActivity.class)
                .putExtra("path", root.getAbsolutePath());
        com.garnelia.pdfviewer.FolderListActivity folders = Robolectric.buildActivity(
                com.garnelia.pdfviewer.FolderListActivity.class, browse).setup().get();
        androidx.recyclerview.widget.RecyclerView list = folders.findViewById(R.id.data_list);
        // One-element arrays let the lambdas passed to waitFor hand back what they find.
        View[] row = new View[1];
        waitFor(() -> {
            // Nothing lays the list out here, so each poll measures and lays it out by hand. The
            // single row, the PNG, appears only once the folder listing has loaded.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            row[0] = list.getChildCount() == 1 ? list.getChildAt(0) : null;
            return row[0] != null;
        });
        row[0].performClick();
        Intent[] open = new Intent[1];
        // The tap may start the viewer only after background work, so the next started activity is
        // polled for. Once found it is kept, because getNextStartedActivity removes it from the
        // queue.
        waitFor(() -> open[0] != null || (open[0] = shadowOf(folders).getNextStartedActivity()) != null);
        assertEquals(ImageViewActivity.class.getName(), open[0].getComponent().getClassName());

        // Robolectric only records the started intent, so the test builds the viewer from it
        // itself.
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, open[0]).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
        ImagePagerAdapter pages = (ImagePagerAdapter) pager.getAdapter();
        waitFor(() -> {
            if (pages.getFragment(0) == null || pages.getFragment(0).getView() == null) {
                return false;
            }
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) pages.getFragment(0).requireView()
                    .findViewById(R.id.image_view)).getDrawable();
            // When the image view holds a TransitionDrawable, its last layer is the one checked.
            if (shown instanceof android.graphics.drawable.TransitionDrawable) {
                android.graphics.drawable.TransitionDrawable fade = (android.graphics.drawable.TransitionDrawable) shown;
                shown = fade.getDrawable(fade.getNumberOfLayers() - 1);
            }
            if (!(shown instanceof android.graphics.drawable.BitmapDrawable)) {
                return false;
            }
            Bitmap picture = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
            // 0xFFFF0000 is opaque red in ARGB, the colour the PNG was filled with, so a red
            // centre shows the decoded picture is displayed.
            return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) == 0xFFFF0000;
        });
    }
}
