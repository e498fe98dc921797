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
        @Implementation
        protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        }
    }

    private static final Color[] PAGE_COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Test
    public void threePagePdfShowsThreePagesAndExportsTheSecond() throws Exception {
        AppHost.start();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            for (Color color : PAGE_COLORS) {
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(color);
                    content.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                    content.fill();
                }
            }
            document.save(pdf);
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("path", pdf.getAbsolutePath()).putExtra("page", 1);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, open).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        View export = viewer.findViewById(R.id.export);
        assertEquals(View.VISIBLE, export.getVisibility());

        // The shown page renders in the background; export waits for it as a user would.
        ImagePagerAdapter pages = (ImagePagerAdapter) pager.getAdapter();
        waitFor(() -> pages.getFragment(1) != null && pages.getFragment(1).getBitmapValue() != null);
        export.performClick();
        Intent create = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("report_1.jpeg", create.getStringExtra(Intent.EXTRA_TITLE));
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpeg");
        shadowOf(viewer).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));

        Bitmap page = BitmapFactory.decodeFile(out.getAbsolutePath());
        assertNotNull("a JPEG was written", page);
        int c = pixels(page)[page.getWidth() * page.getHeight() / 2 + page.getWidth() / 2];
        assertTrue("the green page", ((c >> 8) & 0xFF) > 200 && ((c >> 16) & 0xFF) < 60 && (c & 0xFF) < 60);
    }
}
