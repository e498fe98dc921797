/*
 * Builds android.graphics.Path outlines for arrowheads at the end of straight, quadratic Bézier
 * and cubic Bézier lines. Each arrow entry point gets head size and width from the stroke width
 * through computeHeadSize and computeHeadWidth. It then finds a base point about headSize back
 * from the end point and passes base, tip and sizes to createHeadByStyle. That method picks a
 * per-style builder from shape.getHeadStyle(). The quadratic path shares one static PointF across
 * calls, so each result must be read before the next quadraticBezierPoint call.
 */
package arrow;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.appcompat.graphics.drawable.OooO_2;
import shape.ArrowShape;

public class ArrowPaths
{
    public static final int SIZE_SMALL = 5;
    public static final int SIZE_MEDIUM = 9;
    public static final int SIZE_LARGE = 13;
    /**
     * Mutable point returned by quadraticBezierPoint; every caller gets this same object, and each
     * call overwrites it.
     */
    public static PointF scratchPoint = new PointF();

    /**
     * Triangle with its base centered on (baseX, baseY) and its apex at the tip, left open (no
     * close). Horizontal and vertical shafts are handled apart so the slope below never divides by
     * zero. Example: base (0,0), tip (10,0), width 6 gives (0,-3), (10,0), (0,3).
     */
    public static Path createTriangleHead(float baseX, float baseY, float tipX, float tipY, float width)
    {
        Path path = new Path();
        float offsetX;
        double angle;

        if (tipY == baseY)
        {
            path.moveTo(baseX, baseY - width / 2.0F);
            path.lineTo(tipX, tipY);
            path.lineTo(baseX, baseY + width / 2.0F);
        }
        else if (tipX == baseX)
        {
            path.moveTo(baseX - width / 2.0F, baseY);
            path.lineTo(tipX, tipY);
            path.lineTo(baseX + width / 2.0F, baseY);
        }
        else
        {
            // Shaft slope; atan(-1/slope) is the angle of the perpendicular. Example: slope 1
            // gives -π/4, so with width 4 the corner offsets are about (1.414, -1.414).
            offsetX = (tipY - baseY) / (tipX - baseX);
            angle = Math.atan(-1.0F / offsetX);
            offsetX = (float)(Math.cos(angle) * (double)(width / 2.0F));
            // width is reused to hold the y offset, since the full width is not needed after this
            // line.
            width = (float)(Math.sin(angle) * (double)(width / 2.0F));
            path.moveTo(baseX + offsetX, baseY + width);
            path.lineTo(tipX, tipY);
            path.lineTo(baseX - offsetX, baseY - width);
        }

        return path;
    }

    /**
     * Closed three-point head from the tip to two barbs set perpendicular to the shaft at a point
     * back along it. (-dy, dx) is the unnormalized normal, and spread scales it to half of
     * headLength. Example with scale 1, base (0,0), tip (10,0): headLength 15, spread 0.75, back ≈
     * -0.963, so the back point truncates to (0,0) and the barbs are (0,7.5) and (0,-7.5).
     */
    public static Path createBarbedHead(float baseX, float baseY, float tipX, float tipY, float scale)
    {
        Path path = new Path();
        path.moveTo(tipX, tipY);
        // Truncated to int, so scales under 1/15 give a zero-length head.
        int headLength = (int)(15.0F * scale);
        float dx = tipX - baseX;
        float dy = tipY - baseY;
        float normalX = -dy;
        float length = (float)Math.sqrt(dx * dx + dy * dy);
        float spread = headLength / (2.0F * length);
        // Evaluated left to right, the divisor is (2·tan(1)/2)·length, which is tan(1)·length.
        float back = -(float)((double)headLength / (2.0D * Math.tan(1.0D) / 2.0D * (double)length));
        int backX = (int)(tipX + back * dx);
        float backY = (int)(tipY + back * dy);
        path.lineTo((float)backX + spread * normalX, backY + dx * spread);
        path.lineTo((float)backX + normalX * -spread, backY + dx * -spread);
        path.close();
        return path;
    }

    /**
     * Style codes: 1 open, 2 notched, 3 fletched, 4 circle centered on the tip (the base is
     * ignored), 5 triangle. Any other byte returns an empty Path. Width is the extent across the
     * shaft, and length is passed only to the styles that use it.
     */
    public static Path createHeadByStyle(float baseX, float baseY, float tipX, float tipY, float width, float length, byte style)
    {
        Path path;
        switch (style)
        {
            case 1:
                path = createOpenHead(baseX, baseY, tipX, tipY, width);
                break;
            case 2:
                path = createNotchedHead(baseX, baseY, tipX, tipY, width, length);
                break;
            case 3:
                path = createFletchedHead(baseX, baseY, tipX, tipY, width, length);
                break;
            case 4:
                path = createCircleHead(tipX, tipY, width, length);
                break;
            case 5:
                path = createTriangleHead(baseX, baseY, tipX, tipY, width);
                break;
            default:
                path = new Path();
        }

        return path;
    }

    /**
     * Closed diamond. In the sloped case it runs from the base, past a side point beside the tip,
     * to the point reached by mirroring the base through the tip, then to the other side point.
     * When the shaft is horizontal or vertical, the diamond is centered on the tip instead,
     * spanning length along x and width along y whichever way the shaft runs.
     */
    public static Path createFletchedHead(float baseX, float baseY, float tipX, float tipY, float width, float length)
    {
        float offsetX;
        double angle;

        if (tipY != baseY && tipX != baseX)
        {
            offsetX = (tipY - baseY) / (tipX - baseX);
            angle = Math.atan(-1.0F / offsetX);
            // The x offset scales by length and the y offset by width, so the side points mix both
            // sizes.
            offsetX = (float)(Math.cos(angle) * (double)(length / 2.0F));
            float offsetY = (float)(Math.sin(angle) * (double)(width / 2.0F));
            Path path = new Path();
            path.moveTo(baseX, baseY);
            path.lineTo(tipX + offsetX, tipY + offsetY);
            path.lineTo(tipX + (tipX - baseX), tipY + (tipY - baseY));
            path.lineTo(tipX - offsetX, tipY - offsetY);
            path.close();
            return path;
        }
        else
        {
            Path path = new Path();
            path.moveTo(tipX - length / 2.0F, tipY);
            path.lineTo(tipX, tipY - width / 2.0F);
            path.lineTo(tipX + length / 2.0F, tipY);
            path.lineTo(tipX, tipY + width / 2.0F);
            path.close();
            return path;
        }
    }

    /**
     * Closed head with its point at the tip, two corners at the base and a notch a quarter of the
     * way from base to tip. Example: base (0,0), tip (8,0), width 6 gives (8,0), (0,-3), (2,0),
     * (0,3).
     */
    public static Path createNotchedHead(float baseX, float baseY, float tipX, float tipY, float width, float length)
    {
        Path path = new Path();
        float offsetX;
        double angle;
        float offsetY;

        if (tipY == baseY)
        {
            path.moveTo(tipX, tipY);
            path.lineTo(baseX, baseY - width / 2.0F);
            path.lineTo(baseX + (tipX - baseX) / 4.0F, tipY);
            path.lineTo(baseX, baseY + width / 2.0F);
        }
        else if (tipX == baseX)
        {
            path.moveTo(tipX, tipY);
            path.lineTo(baseX - width / 2.0F, baseY);
            path.lineTo(baseX, baseY + (tipY - baseY) / 4.0F);
            path.lineTo(baseX + width / 2.0F, baseY);
        }
        else
        {
            offsetX = (tipY - baseY) / (tipX - baseX);
            angle = Math.atan(-1.0F / offsetX);
            offsetX = (float)(Math.cos(angle) * (double)(length / 2.0F));
            offsetY = (float)(Math.sin(angle) * (double)(width / 2.0F));
            path.moveTo(tipX, tipY);
            path.lineTo(baseX + offsetX, baseY + offsetY);
            path.lineTo(baseX + (tipX - baseX) / 4.0F, baseY + (tipY - baseY) / 4.0F);
            path.lineTo(baseX - offsetX, baseY - offsetY);
        }

        path.close();
        return path;
    }

    /**
     * Axis-aligned oval centered on the point, length wide in x and width tall in y; it does not
     * rotate with the shaft.
     */
    public static Path createCircleHead(float centerX, float centerY, float width, float length)
    {
        Path path = new Path();
        path.addOval(new RectF(centerX - length / 2.0F, centerY - width / 2.0F, centerX + length / 2.0F, centerY + width / 2.0F), Path.Direction.CCW);
        return path;
    }

    /**
     * Same corners as createTriangleHead, but it starts at the tip and closes the path, giving a
     * closed triangle.
     */
    public static Path createOpenHead(float baseX, float baseY, float tipX, float tipY, float width)
    {
        Path path = new Path();
        double angle;
        float offsetX;

        if (tipY == baseY)
        {
            path.moveTo(tipX, tipY);
            path.lineTo(baseX, baseY - width / 2.0F);
            path.lineTo(baseX, baseY + width / 2.0F);
        }
        else if (tipX == baseX)
        {
            path.moveTo(tipX, tipY);
            path.lineTo(baseX - width / 2.0F, baseY);
            path.lineTo(baseX + width / 2.0F, baseY);
        }
        else
        {
            offsetX = (tipY - baseY) / (tipX - baseX);
            angle = Math.atan(-1.0F / offsetX);
            offsetX = (float)(Math.cos(angle) * (double)(width / 2.0F));
            width = (float)(Math.sin(angle) * (double)(width / 2.0F));
            path.moveTo(tipX, tipY);
            path.lineTo(baseX + offsetX, baseY + width);
            path.lineTo(baseX - offsetX, baseY - width);
        }

        path.close();
        return path;
    }

    /**
     * Cubic Bernstein form, returning a new PointF each call. t=0 gives (x0,y0) and t=1 gives
     * (x3,y3). Example: at t=0.5 the weights are 0.125, 0.375, 0.375, 0.125.
     */
    public static PointF cubicBezierPoint(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float t)
    {
        PointF point = new PointF();
        float inverse = 1.0F - t;
        point.x = x0 * (inverse * inverse * inverse);
        point.y = y0 * (inverse * inverse * inverse);
        point.x += 3.0F * t * inverse * inverse * x1;
        point.y += 3.0F * t * inverse * inverse * y1;
        point.x += 3.0F * t * t * inverse * x2;
        point.y += 3.0F * t * t * inverse * y2;
        point.x += t * t * t * x3;
        point.y += t * t * t * y3;
        return point;
    }

    public static Path createCurvedArrow(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, ArrowShape shape, int strokeWidth)
    {
        return createCurvedArrowScaled(x0, y0, x1, y1, x2, y2, x3, y3, shape, strokeWidth, 1.0F);
    }

    /**
     * Searches t on the cubic for a point about headSize from the end point, then draws the head
     * from that point to (x3,y3). The search starts at t=0.9 with step 0.01. If it runs out of
     * (0,1) before converging, the last point is used.
     */
    public static Path createCurvedArrowScaled(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, ArrowShape shape, int strokeWidth, float scale)
    {
        float headWidth = (float)computeHeadWidth(shape, strokeWidth) * scale;
        float headSize = (float)computeHeadSize(shape, strokeWidth) * scale;
        float t = 1.0F - 0.1F;
        PointF point = cubicBezierPoint(x0, y0, x1, y1, x2, y2, x3, y3, t);
        // Rounded to an int, so the loop compares a whole-pixel distance with headSize and stops
        // within 1.
        int distance = (int)Math.round(Math.sqrt(Math.pow(point.x - x3, 2.0D) + Math.pow(point.y - y3, 2.0D)));
        float step = 0.01F;
        Boolean movedForward = null;

        // Walk t along the curve until the point lies about headSize away from the end point,
        // shrinking the step each time the search changes direction.
        while (Math.abs(distance - headSize) > 1 && t < 1.0F && t > 0.0F)
        {
            // Too far from the end means move t toward 1. On a reversal, the step shrinks tenfold
            // and that much of the move is undone. Example: forward then back gives t -= 0.01,
            // step becomes 0.001, t += 0.001, a net of -0.009.
            if (distance - headSize > 1)
            {
                t += step;

                if (movedForward != null && !movedForward.booleanValue())
                {
                    step = (float)((double)step * 0.1D);
                    t -= step;
                }

                movedForward = Boolean.valueOf(true);
            }
            else
            {
                t -= step;

                if (movedForward != null && movedForward.booleanValue())
                {
                    step = (float)((double)step * 0.1D);
                    t += step;
                }

                movedForward = Boolean.valueOf(false);
            }

            point = cubicBezierPoint(x0, y0, x1, y1, x2, y2, x3, y3, t);
            float x = point.x;
            float y = point.y;
            distance = (int)Math.round(Math.sqrt(OooO_2.OooO00o(y, y3, y - y3, (x - x3) * (x - x3))));
        }

        return createHeadByStyle(point.x, point.y, x3, y3, (float)headWidth, (float)headSize, shape.getHeadStyle());
    }

    /**
     * Base point lies exactly headSize back along the shaft. Example: start (0,0), end (30,40),
     * strokeWidth 4 gives headSize 12 and ratio 12/50 = 0.24, so the base is (22.8, 30.4).
     * headWidth is computed as an int and scaled only when passed on.
     */
    public static Path createStraightArrowScaled(float startX, float startY, float endX, float endY, ArrowShape shape, int strokeWidth, float scale)
    {
        int headWidth = computeHeadWidth(shape, strokeWidth);
        float headSize = (float)computeHeadSize(shape, strokeWidth) * scale;
        float dx = endX - startX;
        float dy = endY - startY;
        float ratio = (float)((double)headSize / Math.sqrt(Math.pow(dx, 2.0D) + Math.pow(dy, 2.0D)));
        return createHeadByStyle(endX - ratio * dx, endY - ratio * dy, endX, endY, (float)headWidth * scale, headSize, shape.getHeadStyle());
    }

    public static Path createStraightArrow(float startX, float startY, float endX, float endY, ArrowShape shape, int strokeWidth)
    {
        return createStraightArrowScaled(startX, startY, endX, endY, shape, strokeWidth, 1.0F);
    }

    public static Path createQuadCurveArrow(float x0, float y0, float x1, float y1, float x2, float y2, ArrowShape shape, int strokeWidth)
    {
        return createQuadCurveArrowScaled(x0, y0, x1, y1, x2, y2, shape, strokeWidth, 1.0F);
    }

    /**
     * Same t search as createCurvedArrowScaled, but on the quadratic curve toward (x2,y2).
     */
    public static Path createQuadCurveArrowScaled(float x0, float y0, float x1, float y1, float x2, float y2, ArrowShape shape, int strokeWidth, float scale)
    {
        float headWidth = (float)computeHeadWidth(shape, strokeWidth) * scale;
        float headSize = (float)computeHeadSize(shape, strokeWidth) * scale;
        float t = 1.0F - 0.1F;
        PointF point = quadraticBezierPoint(x0, y0, x1, y1, x2, y2, t);
        int distance = (int)Math.round(Math.sqrt(Math.pow(point.x - x2, 2.0D) + Math.pow(point.y - y2, 2.0D)));
        float step = 0.01F;
        Boolean movedForward = null;

        // Walk t along the curve until the point lies about headSize away from the end point,
        // shrinking the step each time the search changes direction.
        while (Math.abs((float)distance - headSize) > 1.0F && t < 1.0F && t > 0.0F)
        {
            if ((float)distance - headSize > 1.0F)
            {
                t += step;

                if (movedForward != null && !movedForward.booleanValue())
                {
                    step = (float)((double)step * 0.1D);
                    t -= step;
                }

                movedForward = Boolean.valueOf(true);
            }
            else
            {
                t -= step;

                if (movedForward != null && movedForward.booleanValue())
                {
                    step = (float)((double)step * 0.1D);
                    t += step;
                }

                movedForward = Boolean.valueOf(false);
            }

            PointF next = quadraticBezierPoint(x0, y0, x1, y1, x2, y2, t);
            float x = next.x;
            float y = next.y;
            distance = (int)Math.round(Math.sqrt(OooO_2.OooO00o(y, y2, y - y2, (x - x2) * (x - x2))));
            // next and point are both scratchPoint, so this keeps the same object. Its values are
            // read by createHeadByStyle before any further quadraticBezierPoint call could change
            // them.
            point = next;
        }

        return createHeadByStyle(point.x, point.y, x2, y2, headWidth, headSize, shape.getHeadStyle());
    }

    // Returns the shared scratchPoint, overwritten on every call.
    public static PointF quadraticBezierPoint(float x0, float y0, float x1, float y1, float x2, float y2, float t)
    {
        float inverse = 1.0F - t;
        scratchPoint.x = x0 * (inverse * inverse);
        scratchPoint.y = y0 * (inverse * inverse);
        scratchPoint.x += 2.0F * t * inverse * x1;
        scratchPoint.y += 2.0F * t * inverse * y1;
        scratchPoint.x += t * t * x2;
        scratchPoint.y += t * t * y2;
        return scratchPoint;
    }

    /**
     * The shape is not read. Strokes under 3 get a fixed 9 and others get triple the stroke, so
     * the two branches meet at 9 for a stroke of 3. A stroke of 5 gives 15.
     */
    public static int computeHeadSize(ArrowShape shape, int strokeWidth)
    {
        return strokeWidth < 3 ? 9 : 3 * strokeWidth;
    }

    /**
     * Same rule as computeHeadSize, so head width always equals head size before scaling.
     */
    public static int computeHeadWidth(ArrowShape shape, int strokeWidth)
    {
        return strokeWidth < 3 ? 9 : 3 * strokeWidth;
    }
}
