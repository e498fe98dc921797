/*
 * A brush that fills or strokes with one ARGB colour.
 */
package o00o0O;

import android.graphics.Paint;

/** A brush of one colour. */
public final class o0O00000_2 extends o0000OO0_2 {

    public final int color;

    public o0O00000_2(Integer color) {
        // A null colour becomes 0, which is transparent.
        this.color = color != null ? color : 0;
    }

    @Override
    public void applyTo(Paint paint) {
        // Drops any shader left on the Paint, which would otherwise override the colour.
        paint.setShader(null);
        paint.setColor(color);
    }
}
