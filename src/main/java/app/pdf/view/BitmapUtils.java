/*
 * Bitmap and array helpers: joinBitmaps and concatArrays combine two rendered halves and their
 * links for PageRenderResult.merge, drawOnWhite centres one bitmap on a white-filled other, and
 * checkNotNull fails on null.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Objects;

public class BitmapUtils {

    // Places two bitmaps side by side; a missing one leaves its half empty.
    public static Bitmap joinBitmaps(Bitmap left, Bitmap right) {
        // Stays null when both inputs are null, because no case below handles BOTH_NULL.
        Bitmap target = null;
        enum State {
            BOTH_SET, LEFT_ONLY, RIGHT_ONLY, BOTH_NULL;
        }
        State state = left == null && right == null ?
                State.BOTH_NULL : (left != null && right == null) ?
                State.LEFT_ONLY : left == null ? State.RIGHT_ONLY : State.BOTH_SET;
        switch (state) {
            case LEFT_ONLY: {
                // With only one bitmap the width doubles so the picture fills exactly one half; a
                // 300x400 left yields 600x400 with the right half left as created.
                target = Bitmap.createBitmap(left.getWidth() * 2, left.getHeight(), left.getConfig());
                Canvas canvas = new Canvas(target);
                canvas.drawBitmap(left, 0, 0, null);
                break;
            }
            case RIGHT_ONLY: {
                target = Bitmap.createBitmap(right.getWidth() * 2, right.getHeight(), right.getConfig());
                Canvas canvas = new Canvas(target);
                canvas.drawBitmap(right, right.getWidth(), 0, null);
                break;
            }
            case BOTH_SET: {
                // Height and config come from left only; a 100x200 left plus a 120x180 right gives
                // 220x200, with right drawn starting at x=100.
                target = Bitmap.createBitmap(left.getWidth() + right.getWidth(), left.getHeight(), left.getConfig());
                Canvas canvas = new Canvas(target);
                canvas.drawBitmap(left, 0, 0, null);
                canvas.drawBitmap(right, left.getWidth(), 0, null);
                break;
            }
        }
        return target;
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
    /**
     * Concatenates two arrays. If one of them is null, the other one is returned as is.
     */
    public static <T> T[] concatArrays(T[] first, T[] second) {
        if (first == null && second == null) return null;
        if (first == null) return second;
        if (second == null) return first;
        // copyOf keeps first's runtime component type and pads with nulls that arraycopy then
        // overwrites; lengths 2 and 3 give 5, with second starting at index 2.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
    /**
     * Paints into the given bitmap itself, so it must be mutable; the white fill comes first so
     * the centred override sits on white, e.g. 60x40 on 100x100 lands at (20,30).
     */
    public static Bitmap drawOnWhite(Bitmap bitmap, Bitmap override) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        if(override != null) {
            canvas.drawBitmap(
                    override,
                    (bitmap.getWidth() - override.getWidth()) / 2,
                    (bitmap.getHeight() - override.getHeight()) / 2,
                    null);
        }
        return bitmap;
    }
}
