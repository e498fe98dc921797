package app.docs.ext;

import android.content.Context;

import app.colorfilter.ColorMatrices;

/**
 * Page colour settings of the PDF viewer. The invert matrix is one shared array, because the
 * viewer tells night mode apart by comparing the matrix it was given with this very array.
 */
public final class ColorPresets {

    private static final float[] INVERT_MATRIX = ColorMatrices.getInvertMatrix();

    private static final float MAX_ZOOM = 5.0F;

    private ColorPresets() {
    }

    public static float[] getInvertMatrix() {
        return INVERT_MATRIX;
    }

    /**
     * The largest zoom the page view allows.
     */
    public static float getSwatchSize(Context context) {
        return MAX_ZOOM;
    }
}
