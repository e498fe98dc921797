package arrow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import icon.IconParams;
import render.DrawContext;

/**
 * Paints a built autoshape outline on a canvas: filled with the given colour, then its outline
 * stroked in the same colour when the shape is stroked. alpha runs from 0 to 1.
 */
public class ShapePainter {

    private static final ShapePainter INSTANCE = new ShapePainter();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static ShapePainter getInstance() {
        return INSTANCE;
    }

    public void draw(Canvas canvas, DrawContext drawContext, int color, IconParams iconParams,
                     Path path, Rect rect, float alpha) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * Color.alpha(color)));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        if (iconParams.isStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }
}
