/*
 * Exercises the photo editor and its mosaic and crop screens under Robolectric with native
 * graphics, all starting from a 200x100 PNG written before each test. Each test builds
 * PhotoEditActivity from an intent carrying the image path and an action string. It drives the
 * editor with clicks, hand-laid-out list taps and synthetic touches, then reads back the
 * GPUImageView bitmap, the next started activity or the result intent. Screens started for a
 * result are built by the test from the captured intent, and their result intent is fed back to
 * the editor with receiveResult. Polling with waitFor covers work the app does off the main
 * thread; waitFor and pixels are also imported by ImageViewerTest.
 */
package com.garnelia.pdfviewer.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.photoeditor.adapter.FilterEffectAdapter;
import com.garnelia.pdfviewer.AppHost;
import com.peltatec.freddie.photoeditor.R;
import com.peltatec.freddie.photoeditor.PhotoEditActivity;
import com.peltatec.freddie.photoeditor.filter.GPUImageView;
import com.peltatec.freddie.photoeditor.mosaic.MosaicActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The photo editor as the app opens it: filters, adjust slider, mosaic round trip, undo, redo, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * The PNG written in setUp; every test opens this file or picks it.
     */
    private File image;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // 200x100: red left half, blue right half, with a gradient so filters and mosaic show.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                // v runs from 0 to 99 as a diagonal gradient: at x=150, y=60 it is (50 + 60) / 2 =
                // 55. Left pixels get red 120+v and blue 40, right pixels red 30 and blue 120+v,
                // so the left side is reddish and the right bluish at every row.
                int v = (x % 100 + y) / 2;
                bitmap.setPixel(x, y, x < 100 ? 0xFF000000 | (120 + v) << 16 | v << 8 | 40
                        : 0xFF000000 | 30 << 16 | v << 8 | (120 + v));
            }
        }
        // Cache directory, so the app can read the file by absolute path.
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "check.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the editor with the intent ContainerActivity builds after the picker returns. */
    private PhotoEditActivity openEditor(String action) {
        // The action string picks the editor's mode; these tests pass action_edit_image or
        // action_edit_pdf_image.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class)
                .putExtra("path", image.getAbsolutePath()).setAction(action);
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
        // Returns only once the GPUImageView holds a bitmap, so callers can read shown(editor) at
        // once.
        waitFor(() -> shown(editor) != null);
        return editor;
    }

    static void waitFor(BooleanSupplier condition) {
        // Each round advances the paused main looper by 20 ms of fake time, sleeps 25 ms of real
        // time, then runs what worker threads posted back. After at most 200 rounds, about 5
        // seconds of real sleep, the final check fails the test; a condition already true costs no
        // round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(25); // real time for the app's worker threads
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so callers need not handle a checked
                // exception.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static Bitmap shown(Activity editor) {
        // Several tests compare this by reference, since a filter replaces the bitmap object
        // rather than editing it.
        return ((GPUImageView) editor.findViewById(R.id.gpu_image)).getCurrentBitMap();
    }

    static int[] pixels(Bitmap bitmap) {
        // Row-major ARGB ints at index y*width + x, which is how tests address points such as
        // 50*200+150 (row 50, column 150).
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    static double meanLuma(Bitmap bitmap) {
        // Average of red, green and blue over all pixels on a 0 to 255 scale, ignoring alpha: the
        // channel sum is divided by the pixel count, then by 3. An all-white bitmap gives 255.
        double sum = 0;
        int[] p = pixels(bitmap);
        for (int c : p) {
            sum += ((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF);
        }
        return sum / p.length / 3;
    }

    /** Lays the list out at the given row and taps that row. */
    static void tapRow(RecyclerView list, int position) {
        // The first layout gives the list a size. A second one is needed because scrollToPosition
        // only takes effect on the next layout; without it, a far row's holder would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is still not bound fails with a message rather than a NullPointerException on
        // the click.
        assertNotNull("row " + position + " laid out", holder);
        holder.itemView.performClick();
    }

    @Test
    public void grayscaleFilterAndBrightnessSlider() {
        PhotoEditActivity editor = openEditor("action_edit_image");
        Bitmap original = shown(editor);
        double before = meanLuma(original);

        editor.findViewById(R.id.bottom_filter).performClick();
        RecyclerView filters = editor.findViewById(R.id.filter_list);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // The filter rows fill in after loading, hence the poll for all 20.
        waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getItemCount() == 20);
        // Row 19 is the last of the 20.
        tapRow(filters, 19); // the last row: grayscale
        // Reference inequality: the filtered result is a new bitmap object.
        waitFor(() -> shown(editor) != original);
        for (int c : pixels(shown(editor))) {
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            // Channels within 1 of each other leave room for rounding in the grey conversion.
            assertTrue("grey pixel", Math.abs(r - g) <= 1 && Math.abs(g - b) <= 1);
        }

        editor.findViewById(R.id.bottom_adjust).performClick();
        RecyclerView adjust = editor.findViewById(R.id.other_list);
        // No poll: the adjust list is expected to hold its 11 rows at once.
        assertEquals(11, adjust.getAdapter().getItemCount());
        tapRow(adjust, 1); // brightness
        android.widget.SeekBar slider = editor.findViewById(R.id.seekbar);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // The poll needs the mean to rise by more than 20 out of 255 over the starting picture.
        slider.setProgress(50);
        waitFor(() -> meanLuma(shown(editor)) > before + 20);
    }

    @Test
    public void filterRowsShownBeforeTheirThumbnailsAreMadeBindWithoutAnImage() {
        PhotoEditActivity editor = openEditor("action_edit_image");
        // A bare list given the adapter directly, so its rows bind before any thumbnail exists.
        RecyclerView list = new RecyclerView(editor);
        list.setLayoutManager(new LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FilterEffectAdapter(editor)); // as loadBitmapFromUri makes it, before initThumbnailBitmaps ends
        tapRow(list, 3);
        FilterEffectAdapter.EffectViewHolder row = (FilterEffectAdapter.EffectViewHolder) list.findViewHolderForAdapterPosition(3);
        // The cast and null check require the row to carry a BitmapDrawable whose bitmap is null.
        assertEquals(null, ((BitmapDrawable) row.getEffectImage().getDrawable()).getBitmap());
    }

    @Test
    public void mosaicRoundTripThenUndoRedoAndSave() throws Exception {
        PhotoEditActivity editor = openEditor("action_edit_image");
        // Pixel copy of the start, compared against after the mosaic, the undo and the redo.
        int[] original = pixels(shown(editor));

        editor.findViewById(R.id.bottom_mosaic).performClick();
        // The request intent is kept; the same object is passed to receiveResult later.
        Intent mosaicIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MosaicActivity.class.getName(), mosaicIntent.getComponent().getClassName());
        ActivityController<MosaicActivity> mosaicController =
                Robolectric.buildActivity(MosaicActivity.class, mosaicIntent).setup();
        MosaicActivity mosaic = mosaicController.get();
        View canvasView = mosaic.findViewById(R.id.mosaicview);
        // Lay out and draw once so the view knows where the image sits, then drag over the left half.
        View root = mosaic.getWindow().getDecorView();
        // The whole window is sized to 400x800 by hand, and a draw into a throwaway bitmap gives
        // the mosaic view its first draw. Math.max keeps the size at 1 or more, since createBitmap
        // rejects zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);
        canvasView.draw(new Canvas(Bitmap.createBitmap(Math.max(1, canvasView.getWidth()),
                Math.max(1, canvasView.getHeight()), Bitmap.Config.ARGB_8888)));
        float w = canvasView.getWidth();
        float h = canvasView.getHeight();
        // The 2:1 image fills the view's width and is centred vertically; with w=400 and h=600,
        // imageH=200 and top=200.
        float imageH = w / 2f;
        float top = (h - imageH) / 2f;
        long t = SystemClock.uptimeMillis();
        canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, top, 0));
        // Zigzags every 4 px down the image between x=0 and 20 px short of the centre, covering
        // the left half but staying off the red/blue edge.
        for (float y = top; y <= top + imageH; y += 4) {
            canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w / 2f - 20, y, 0));
            canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, top + imageH, 0));
        mosaic.findViewById(R.id.save_to_picture).performClick();
        // Saving finishes the mosaic screen at once, so its result intent can be read straight
        // away.
        assertTrue(mosaic.isFinishing());
        Intent mosaicResult = shadowOf(mosaic).getResultIntent();

        shadowOf(editor).receiveResult(mosaicIntent, Activity.RESULT_OK, mosaicResult);
        View previous = editor.findViewById(R.id.previous);
        View next = editor.findViewById(R.id.next);
        // The previous button enabling and the pixels changing together show the mosaic result was
        // applied as a new step.
        waitFor(() -> previous.isEnabled() && !java.util.Arrays.equals(pixels(shown(editor)), original));
        int[] mosaicked = pixels(shown(editor));
        int leftChanged = 0;
        // Columns 90 to 111 are checked neither way. Columns from 112 must stay within 16 per
        // channel, and more than half of the 9000 pixels left of column 90 must differ.
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                int i = y * 200 + x;
                if (x >= 112) { // past the JPEG block that holds the red/blue edge
                    assertTrue("right half kept at " + x + "," + y, close(original[i], mosaicked[i], 16));
                } else if (x < 90 && mosaicked[i] != original[i]) {
                    leftChanged++;
                }
            }
        }
        // 90 * 100 / 2 = 4500.
        assertTrue("left half pixelated", leftChanged > 90 * 100 / 2);

        // Undo must restore the exact original pixels; with no earlier step, previous disables and
        // next enables. Redo must then restore the mosaicked pixels exactly.
        previous.performClick();
        waitFor(() -> java.util.Arrays.equals(pixels(shown(editor)), original));
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor(() -> java.util.Arrays.equals(pixels(shown(editor)), mosaicked));

        // Saving asks for a destination; answering with a cache-file URI makes the editor write a
        // 200x100 JPEG there and finish.
        editor.findViewById(R.id.save_to_picture).performClick();
        Intent create = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpeg");
        shadowOf(editor).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        Bitmap saved = BitmapFactory.decodeFile(out.getAbsolutePath());
        assertNotNull("a JPEG was written", saved);
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
        int[] savedPixels = pixels(saved);
        // Row 50, column 150 is on the blue side, which the mosaic left alone.
        assertTrue(close(mosaicked[50 * 200 + 150], savedPixels[50 * 200 + 150], 16));
        assertTrue(editor.isFinishing());
    }

    static boolean close(int a, int b, int tolerance) {
        // Shifts 0, 8 and 16 compare blue, green and red; alpha is ignored. Example: 0xFF102030
        // and 0xFF10203F differ by 15 in blue only and pass at tolerance 16.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > tolerance) {
                return false;
            }
        }
        return true;
    }

    /** Opens the mosaic screen from the editor's mosaic button, laid out and drawn so touches land on the image. */
    private MosaicActivity openMosaic() {
        return openMosaic(openEditor("action_edit_image"));
    }

    /** Same from an open editor; after an edit the editor first saves the shown picture, off the main thread. */
    private static MosaicActivity openMosaic(PhotoEditActivity editor) {
        editor.findViewById(R.id.bottom_mosaic).performClick();
        // Peeked, not taken, so the request stays queued for blurLeftPart to take. It is polled
        // because after an edit the editor starts the screen only once its background save is
        // done.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        MosaicActivity mosaic = Robolectric.buildActivity(MosaicActivity.class,
                shadowOf(editor).peekNextStartedActivityForResult().intent).setup().get();
        View root = mosaic.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);
        View canvasView = mosaic.findViewById(R.id.mosaicview);
        // One draw into a bitmap of the view's size so later touches map onto the image.
        canvasView.draw(new Canvas(Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(),
                Bitmap.Config.ARGB_8888)));
        return mosaic;
    }

    /** Drags one finger along image row y from x0 to x1 (image pixels; the image fills the view's width). */
    static void dragRow(View view, float y, float x0, float x1) {
        // Image pixels map to view pixels by scale = width / 200, with the 100-row image centred
        // vertically. In a 400x600 view, scale=2 and top=200, so image row 50 lands at view y=300.
        float scale = view.getWidth() / 200f;
        float top = (view.getHeight() - 100 * scale) / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * scale, top + y * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1 * scale, top + y * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1 * scale, top + y * scale, 0));
    }

    /** The picture the mosaic screen was opened with, and (after save) the JPEG it hands back. */
    static int[] opened(MosaicActivity mosaic) {
        // The path extra names the file the editor handed to the mosaic screen.
        return pixels(BitmapFactory.decodeFile(mosaic.getIntent().getStringExtra("path")));
    }

    static int[] saved(MosaicActivity mosaic) {
        mosaic.findViewById(R.id.save_to_picture).performClick();
        // Saving sets a result whose data URI is a file path; decoding it gives the edited pixels.
        return pixels(BitmapFactory.decodeFile(shadowOf(mosaic).getResultIntent().getData().getPath()));
    }

    /** Blurs the left part of the picture on the mosaic screen and hands the result back to the editor. */
    private static void blurLeftPart(PhotoEditActivity editor) {
        MosaicActivity mosaic = openMosaic(editor);
        mosaic.findViewById(R.id.blur).performClick();
        // Rows 0, 10, …, 90, each dragged from x=0 to 80, cover the left 80 columns.
        for (int y = 0; y < 100; y += 10) {
            dragRow(mosaic.findViewById(R.id.mosaicview), y, 0, 80);
        }
        mosaic.findViewById(R.id.save_to_picture).performClick();
        // Takes the request openMosaic peeked at and answers it with the mosaic's result.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(mosaic).getResultIntent());
    }

    static boolean leftBlurred(int[] original, Bitmap now) {
        int[] p = pixels(now);
        int changed = 0;
        for (int i = 0; i < p.length; i++) {
            // Counts pixels in columns 0 to 79 that differ by more than 8 in some channel; more
            // than 4000 of those 8000 counts as blurred.
            changed += i % 200 < 80 && !close(original[i], p[i], 8) ? 1 : 0;
        }
        return changed > 80 * 100 / 2;
    }

    @Test
    public void aNewEditAfterUndoReplacesTheUndoneStep() {
        PhotoEditActivity editor = openEditor("action_edit_image");
        int[] original = pixels(shown(editor));
        View previous = editor.findViewById(R.id.previous);
        blurLeftPart(editor);
        // The first blur is a new step, so previous becomes enabled.
        waitFor(() -> previous.isEnabled() && leftBlurred(original, shown(editor)));
        previous.performClick();
        waitFor(() -> java.util.Arrays.equals(pixels(shown(editor)), original));

        blurLeftPart(editor); // the editor first saves the shown original, then that copy is blurred
        // The new edit after undo leaves nothing to redo, so next is disabled.
        waitFor(() -> !editor.findViewById(R.id.next).isEnabled() && leftBlurred(original, shown(editor)));
        previous.performClick(); // the saved copy of the original
        waitFor(() -> !leftBlurred(original, shown(editor)));
        previous.performClick(); // the original itself, not the first, undone blur
        waitFor(() -> java.util.Arrays.equals(pixels(shown(editor)), original));
        // Two undos reach the start, after which previous is disabled.
        assertFalse(previous.isEnabled());
    }

    @Test
    public void blurWithTheWidestBrushTonesABandOfRowsOnly() {
        MosaicActivity mosaic = openMosaic();
        int[] original = opened(mosaic);
        mosaic.findViewById(R.id.blur).performClick();
        View slider = mosaic.findViewById(R.id.seekbar);
        long t = SystemClock.uptimeMillis();
        // A tap at the last pixel of the seek bar's width, at mid height, selects the widest
        // brush.
        float end = slider.getWidth() - 1, mid = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, end, mid, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, end, mid, 0));
        // A single stroke across the full width along image row 50.
        dragRow(mosaic.findViewById(R.id.mosaicview), 50, 0, 199);
        int[] out = saved(mosaic);
        for (int y : new int[] {30, 50, 70}) { // 30 and 70 lie outside the default 30dp stroke
            int i = y * 200 + 50;
            // At column 50, on the red side, red must fall by more than 10 and blue rise by more
            // than 4.
            assertTrue("row " + y + " toned grey", ((original[i] >> 16) & 0xFF) - ((out[i] >> 16) & 0xFF) > 10
                    && (out[i] & 0xFF) - (original[i] & 0xFF) > 4);
        }
        // Row 5 lies far enough from row 50 to stay within 8 per channel.
        assertTrue("row 5 kept", close(original[5 * 200 + 50], out[5 * 200 + 50], 8));
    }

    @Test
    public void eraserBringsBackTheOriginalUnderItsStroke() {
        MosaicActivity mosaic = openMosaic();
        int[] original = opened(mosaic);
        View canvasView = mosaic.findViewById(R.id.mosaicview);
        mosaic.findViewById(R.id.blur).performClick();
        // Blur along row 50, then erase over columns 0 to 80: column 40 is under both strokes,
        // column 150 only under the blur.
        dragRow(canvasView, 50, 0, 199);
        mosaic.findViewById(R.id.eraser).performClick();
        dragRow(canvasView, 50, 0, 80);
        int[] out = saved(mosaic);
        assertTrue("erased part back", close(original[50 * 200 + 40], out[50 * 200 + 40], 8));
        assertFalse("rest still blurred", close(original[50 * 200 + 150], out[50 * 200 + 150], 8));
    }

    @Test
    public void clearRemovesEveryStroke() {
        MosaicActivity mosaic = openMosaic();
        int[] original = opened(mosaic);
        mosaic.findViewById(R.id.blur).performClick();
        dragRow(mosaic.findViewById(R.id.mosaicview), 50, 0, 199);
        // Clear after a stroke; the saved picture must then match the original outside columns 90
        // to 111.
        mosaic.findViewById(R.id.clear).performClick();
        int[] out = saved(mosaic);
        for (int i = 0; i < out.length; i++) {
            int x = i % 200; // the JPEG blocks at the red/blue edge blur it either way
            assertTrue("pixel " + i + " back", x >= 90 && x < 112 || close(original[i], out[i], 8));
        }
    }

    @Test
    public void cropToTheLeftHalfShowsTheRedHalfOnly() {
        PhotoEditActivity editor = openEditor("action_edit_image");
        editor.findViewById(R.id.bottom_cropper).performClick();
        // The cropper button starts uCrop's activity for a result, built here from the captured
        // intent.
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        com.yalantis.ucrop.UCropActivity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class,
                cropIntent).setup().get();
        // The done control is found by position: the content root's first child, its second child,
        // then that child's second child.
        android.view.ViewGroup screen = (android.view.ViewGroup) ((android.view.ViewGroup) crop.findViewById(
                android.R.id.content)).getChildAt(0);
        View done = ((android.view.ViewGroup) screen.getChildAt(1)).getChildAt(1);
        // The test treats the control being enabled as the image being ready.
        waitFor(done::isEnabled);
        screen.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 400, 800);
        // Drag the frame's bottom-right corner from the image's corner to its bottom middle.
        View frame = screen.getChildAt(0);
        float pad = frame.getPaddingLeft();
        // The 200x100 image is fitted inside the padded frame and centred. Its bottom-right corner
        // is therefore pad plus half the inner size plus half the scaled image, on each axis. With
        // a 400-wide frame and pad 16: scale=1.84, right = 16 + (368 + 368) / 2 = 384.
        float scale = Math.min((frame.getWidth() - 2 * pad) / 200f, (frame.getHeight() - 2 * pad) / 100f);
        float right = pad + (frame.getWidth() - 2 * pad + 200 * scale) / 2f;
        float bottom = pad + (frame.getHeight() - 2 * pad + 100 * scale) / 2f;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, bottom, 0));
        // Moves the corner left by 100 image pixels to the bottom middle, framing only the left
        // half.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, right - 100 * scale, bottom, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, right - 100 * scale, bottom, 0));
        done.performClick();
        waitFor(crop::isFinishing);

        // The crop screen's own result code and intent go straight back to the editor.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Width within 2 of 100 allows the frame to land a pixel off; height must stay 100.
        waitFor(() -> Math.abs(shown(editor).getWidth() - 100) <= 2 && shown(editor).getHeight() == 100);
        for (int c : pixels(shown(editor))) {
            // On the left, red is 120+v against blue 40; on the right, blue exceeds red. So red
            // above blue by 40 everywhere means no right-half pixel survived.
            assertTrue("red half", ((c >> 16) & 0xFF) > (c & 0xFF) + 40);
        }
    }

    @Test
    public void backWithUnsavedEditsAsksAndYesHandsTheSavedImageBackToThePdfEditor() {
        // With this action the editor finishes with a result carrying source and target paths,
        // checked below.
        PhotoEditActivity editor = openEditor("action_edit_pdf_image");
        Bitmap original = shown(editor);
        editor.findViewById(R.id.bottom_filter).performClick();
        RecyclerView filters = editor.findViewById(R.id.filter_list);
        waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getItemCount() == 20);
        tapRow(filters, 19); // grayscale
        waitFor(() -> shown(editor) != original);

        editor.findViewById(R.id.back).performClick();
        // Back with an unsaved filter keeps the editor open and shows a dialog.
        assertFalse("unsaved edits keep the editor open", editor.isFinishing());
        com.afollestad.materialdialogs.MaterialDialog ask =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive button leads to the save and finish the next poll waits for.
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(ask,
                com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        waitFor(editor::isFinishing);
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(image.getAbsolutePath(), result.getStringExtra("source_path"));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("target_path"));
        assertEquals(200, saved.getWidth());
        int c = saved.getPixel(50, 50);
        // At (50,50) the original had red 170 and blue 40, so red and blue within 8 there show the
        // grey version was written.
        assertTrue("the grey image was saved", Math.abs(((c >> 16) & 0xFF) - (c & 0xFF)) <= 8);
    }

    @Test
    public void editImageToolOpensThePickedPictureInTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.garnelia.pdfviewer.ContainerActivity.class)
                .putExtra("action", "pdf_tools");
        com.garnelia.pdfviewer.ContainerActivity tools = Robolectric.buildActivity(
                com.garnelia.pdfviewer.ContainerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<com.garnelia.pdfviewer.common.bean.IconBean> icons = app.ext.ByteFormatter.INSTANCE.getToolIcons();
        int tool = 0;
        // Finds the edit-image tool's position by icon id; if the id were absent, get would throw
        // IndexOutOfBoundsException.
        while (icons.get(tool).getIconId() != com.garnelia.pdfviewer.R.id.action_edit_image) {
            tool++;
        }
        tapRow(tools.findViewById(com.garnelia.pdfviewer.R.id.list), tool);
        // The tap starts a picker for a result. One plain started activity is then taken and
        // dropped, so the one read after the result is the editor.
        Intent asked = shadowOf(tools).getNextStartedActivityForResult().intent;
        shadowOf(tools).getNextStartedActivity();
        // Hands back the test PNG as the picked picture.
        shadowOf(tools).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent edit = shadowOf(tools).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("action_edit_image", edit.getAction());
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
        // Width 200 shows that the picked 200x100 PNG reached the editor.
        waitFor(() -> shown(editor) != null && shown(editor).getWidth() == 200);
    }
}
