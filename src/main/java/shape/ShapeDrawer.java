/*
 * Builds vector outlines for icon shapes inside a given bounding Rect and hands each one to
 * ShapePainter for drawing. drawShape reads a shape id from IconParams and dispatches to one
 * builder method. Each builder resets the shared static Path and traces its outline from the
 * Rect's edges, its centre and fractions of its width or height. It then calls
 * ShapePainter.getInstance().draw with the caller's canvas, context, colour, params, bounds and
 * alpha. Because all builders write into the same static Path, RectF and Rect, one call must
 * finish before another starts.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import arrow.ShapePainter;

import icon.IconParams;

import render.DrawContext;

public class ShapeDrawer {

    /**
     * Scratch bounds used only by drawTripleBars to hold each offset copy it passes to drawBubble.
     * A caller must not pass this object itself as rect there, because it is overwritten before
     * the later offsets are read from rect.
     */
    public static Rect tempRect = new Rect();
    /**
     * Scratch float bounds for ovals and arcs. It is set right before each addOval, addRoundRect
     * or arcTo, so the Rect's integer edges become float coordinates without a new allocation.
     */
    public static RectF tempRectF = new RectF();
    /**
     * Shared outline that every builder clears with reset() before tracing. Its contents are valid
     * only until the next builder runs, including nested ones such as drawBubble inside
     * drawTripleBars.
     */
    public static Path path = new Path();
    /**
     * Single shared instance; the class has no instance fields, so every caller works through the
     * static scratch objects above.
     */
    public static final ShapeDrawer INSTANCE = new ShapeDrawer();

    public static ShapeDrawer getInstance(){
        return INSTANCE;
    }

    // Picks the outline to build from the shape id held by the icon parameters.
    public void drawShape(Canvas canvas, DrawContext drawContext, int shapeColor,
                          IconParams iconParams, Rect rect, float alpha) {
        int shapeId = iconParams.getShapeId();
        // Dispatch compares the raw id only. Each listed id maps to exactly one builder, and an id
        // with no case falls through the switch, so nothing is drawn.
        switch (shapeId) {
            case 127:
                drawTriangle(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 109:
                drawRect(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 110:
                drawDiamond(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 114:
                drawBubble(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 111:
                drawParallelogram(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 113:
                drawGrid(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 176:
                drawRoundRect(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 120:
                drawOval(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 134:
                drawFlag(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 132:
                drawCylinder(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 131:
                drawOvalWithBase(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 133:
                drawDrum(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 135:
                drawHalfCircle(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 118:
                drawSlantedBox(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 119:
                drawTrapezoid(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 115:
                drawTripleBars(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 128:
                drawTriangleDown(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 177:
                drawShield(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 112:
                drawColumns(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 130:
                drawPill(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 124:
                drawCrosshair(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 117:
                drawHexagon(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 122:
                drawBarrel(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 121:
                drawCornerCutRect(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 126:
                drawDiamondWithLine(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 116:
                drawRoundedRectangle(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 123:
                drawCircleWithX(canvas, drawContext, shapeColor, iconParams, rect, alpha);
                break;
            case 125:
                drawFunnel(canvas, drawContext, shapeColor, iconParams, rect, alpha);
        }
    }

    public final void drawFunnel(Canvas canvas, DrawContext drawContext, int shapeColor,
                            IconParams iconParams, Rect rect, float alpha){
        path.reset();
        // Two triangles meet at the centre, forming an hourglass pinched at mid-height. For a
        // 100x100 rect the contour runs (0,0)-(100,0)-(50,50)-(100,100)-(0,100)-(50,50), and
        // close() returns to (0,0).
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.exactCenterX(), rect.exactCenterY());
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.lineTo(rect.exactCenterX(), rect.exactCenterY());
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }


    public final void drawCircleWithX(Canvas canvas, DrawContext drawContext, int shapeColor,
                                 IconParams iconParams, Rect rect, float alpha){
        // √2/4 of a side is the half-width times cos 45°, so the X's ends land on the ellipse at
        // the 45° angles. Width 100 gives 35.36, and (50+35.36, 50+35.36) lies 50 from the centre
        // of a 100-wide circle.
        float halfRadiusX = (float) Math.sqrt(2.0) * rect.width() / 4.0f;
        float halfRadiusY = (float) Math.sqrt(2.0) * rect.height() / 4.0f;
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addOval(tempRectF, Path.Direction.CW);
        // Each diagonal is an open subpath started with moveTo, so it is joined neither to the
        // oval nor to the other diagonal.
        path.moveTo(centerX - halfRadiusX, centerY - halfRadiusY);
        path.lineTo(centerX + halfRadiusX, centerY + halfRadiusY);

        path.moveTo(centerX + halfRadiusX, centerY - halfRadiusY);
        path.lineTo(centerX - halfRadiusX, centerY + halfRadiusY);

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawRoundedRectangle(Canvas canvas, DrawContext drawContext, int shapeColor,
                                      IconParams iconParams, Rect rect, float alpha){
        // Corner radii are 16% of the width horizontally and half the height vertically, so the
        // left and right ends curve across the whole height; a 200x60 rect gets radii of 32 by 30.
        // The array lists x,y pairs for the four corners.
        float dx = rect.width() * 0.16f;
        float dy = rect.height() * 0.5f;
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addRoundRect(tempRectF, new float[]{dx, dy, dx, dy, dx, dy, dx, dy}, Path.Direction.CW);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawDiamondWithLine(Canvas canvas, DrawContext drawContext, int shapeColor,
                                     IconParams iconParams, Rect rect, float alpha){
        path.reset();
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.lineTo(rect.left, rect.exactCenterY());
        path.close();

        // The horizontal diagonal is a separate open subpath started after close(), so it crosses
        // the diamond without altering the closed diamond contour.
        path.moveTo(rect.left, rect.exactCenterY());
        path.lineTo(rect.right, rect.exactCenterY());

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawCornerCutRect(Canvas canvas, DrawContext drawContext, int shapeColor,
                                   IconParams iconParams, Rect rect, float alpha){
        // Only the top-left corner is cut: close() draws the diagonal from (left, top + 20% of
        // height) back to (left + 20% of width, top). For a 100x50 rect the cut runs from (20,0)
        // to (0,10).
        float width = rect.width() * 0.2f;
        float height = rect.height() * 0.2f;
        path.reset();
        path.moveTo(rect.left + width, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.lineTo(rect.left, rect.top + height);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawBarrel(Canvas canvas, DrawContext drawContext, int shapeColor,
                            IconParams iconParams, Rect rect, float alpha) {
        // The top and bottom edges are each two half-ellipse waves, 20% of the height tall
        // (radiusY is 10% each way). The sides come from the straight segments arcTo inserts
        // between arcs. For height 100 the waves occupy the bands top..top+20 and
        // bottom-20..bottom.
        float radiusY = rect.height() * 0.1f;
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.exactCenterX(), rect.top + radiusY * 2);
        // Starting at 180° with a negative sweep traces the lower half of the top-left ellipse
        // from left to right. The next arc traces the upper half of the top-right one, so the top
        // edge dips and then rises; the two bottom arcs mirror this from right to left.
        path.arcTo(tempRectF, 180, -180);

        tempRectF.set(rect.exactCenterX(), rect.top, rect.right, rect.top + radiusY * 2);
        path.arcTo(tempRectF, 180, 180);
        tempRectF.set(rect.exactCenterX(), rect.bottom - radiusY * 2, rect.right, rect.bottom);
        path.arcTo(tempRectF, 0, -180);
        tempRectF.set(rect.left, rect.bottom - radiusY * 2, rect.exactCenterX(), rect.bottom);
        path.arcTo(tempRectF, 0, 180);
        path.close();

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawHexagon(Canvas canvas, DrawContext drawContext, int shapeColor,
                             IconParams iconParams, Rect rect, float alpha) {
        // The left and right points sit at mid-height, and the top and bottom edges are inset by
        // 20% of the width on each side; a 100-wide rect gets a flat top from 20 to 80.
        float width = rect.width() * 0.2f;
        path.reset();
        path.moveTo(rect.left + width, rect.top);
        path.lineTo(rect.right - width, rect.top);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.right - width, rect.bottom);
        path.lineTo(rect.left + width, rect.bottom);
        path.lineTo(rect.left, rect.exactCenterY());
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawTriangle(Canvas canvas, DrawContext drawContext, int shapeColor,
                              IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // Apex at top centre, base along the full bottom edge.
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawPill(Canvas canvas, DrawContext drawContext, int shapeColor,
                          IconParams iconParams, Rect rect, float alpha) {
        // Both end ellipses have a horizontal radius of 16% of the width and span the full height.
        // The first is centred on rect.right, and only its left half is traced bottom to top,
        // cutting a concave notch. The second is the left half of an ellipse just inside the left
        // edge, traced top to bottom, giving a convex end. With width 100 the notch reaches 16 in
        // from the right and the left bulge is 32 wide.
        float halfRadius = rect.width() * 0.16f;
        path.reset();
        tempRectF.set(rect.right - halfRadius, rect.top, rect.right + halfRadius, rect.bottom);
        path.arcTo(tempRectF, 90, 180);
        tempRectF.set(rect.left, rect.top, rect.left + halfRadius * 2, rect.bottom);
        path.arcTo(tempRectF, 270, -180);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawColumns(Canvas canvas, DrawContext drawContext, int shapeColor,
                             IconParams iconParams, Rect rect, float alpha) {
        float dx = rect.width() * 0.125f;
        path.reset();
        path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        path.moveTo(rect.left + dx, rect.top);
        path.lineTo(rect.left + dx, rect.bottom);

        path.moveTo(rect.right - dx, rect.top);
        path.lineTo(rect.right - dx, rect.bottom);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawShield(Canvas canvas, DrawContext drawContext, int shapeColor,
                            IconParams iconParams, Rect rect, float alpha) {
        // The sides stop 20% of the height above the bottom and slope to a point at bottom centre;
        // a rect 100 tall puts the side ends at y=80.
        float height = rect.height() * 0.2f;
        path.reset();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom - height);
        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.lineTo(rect.left, rect.bottom - height);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawTriangleDown(Canvas canvas, DrawContext drawContext, int shapeColor,
                                        IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // Mirror of drawTriangle: base along the top edge, apex at bottom centre.
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.close();

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawTripleBars(Canvas canvas, DrawContext drawContext, int shapeColor,
                                      IconParams iconParams, Rect rect, float alpha) {
        // Offsets are truncated to ints, and the middle copy uses integer halves. For 100x60,
        // deltaX is 13 and deltaY is 10 (0.167*60 = 10.02), so the copies span (13,0)-(100,50),
        // (6,5)-(94,55) and (0,10)-(87,60).
        int deltaX = (int) (rect.width() * 0.137);
        int deltaY = (int) (rect.height() * 0.167);
        // Three bubble outlines are shifted diagonally and painted in this order, so the
        // lower-left copy ends up on top. Each drawBubble rebuilds the shared path, so each copy
        // is painted before the next is built. drawBubble uses tempRectF while tempRect holds its
        // bounds, so the two scratch objects do not collide.
        tempRect.set(rect.left + deltaX, rect.top, rect.right, rect.bottom - deltaY);
        drawBubble(canvas, drawContext, shapeColor, iconParams, tempRect, alpha);

        tempRect.set(rect.left + deltaX / 2, rect.top + deltaY / 2, rect.right - deltaX / 2, rect.bottom - deltaY / 2);
        drawBubble(canvas, drawContext, shapeColor, iconParams, tempRect, alpha);

        tempRect.set(rect.left, rect.top + deltaY, rect.right - deltaX, rect.bottom);
        drawBubble(canvas, drawContext, shapeColor, iconParams, tempRect, alpha);
    }

    public final void drawTrapezoid(Canvas canvas, DrawContext drawContext, int shapeColor,
                                     IconParams iconParams, Rect rect, float alpha) {
        // Full-width top edge; the bottom edge is inset by 20% of the width per side, so for width
        // 100 it runs from 20 to 80.
        float deltaX = rect.width() * 0.2f;
        path.reset();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right - deltaX, rect.bottom);
        path.lineTo(rect.left + deltaX, rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawSlantedBox(Canvas canvas, DrawContext drawContext, int shapeColor,
                                      IconParams iconParams, Rect rect, float alpha) {
        // Only the top-left corner drops, by 20% of the height, so the top edge slopes down toward
        // the left; a rect 50 tall puts the left end of the top at y=10.
        float height = rect.height() * 0.2f;
        path.reset();
        path.moveTo(rect.left, rect.top + height);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawHalfCircle(Canvas canvas, DrawContext drawContext, int shapeColor,
                                      IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // arcTo adds a straight line from the top-left corner to the ellipse's top-centre point,
        // then sweeps clockwise from 270° to 90° over the right half. lineTo and close() finish
        // the straight-sided left half. A 100x60 rect yields a flat top from 0 to 50 and a right
        // half-ellipse with radii 50 by 30.
        path.moveTo(rect.left, rect.top);
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.arcTo(tempRectF, 270, 180);
        path.lineTo(rect.left, rect.bottom);
        path.close();

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawDrum(Canvas canvas, DrawContext drawContext, int shapeColor,
                                IconParams iconParams, Rect rect, float alpha) {
        // The end-ellipse width is 34% of the rect's width, not its height; for width 100 it spans
        // x 66..100 with its centre at 83. The full ellipse is added first so the right end shows
        // as a complete outline.
        float offsetY = rect.width() * 0.34f;
        path.reset();
        tempRectF.set(rect.right - offsetY, rect.top, rect.right, rect.bottom);
        path.addOval(tempRectF, Path.Direction.CW);

        // The body contour starts at the bottom of the right ellipse and retraces its left half
        // upward. Its top edge is the line arcTo inserts to the left ellipse, it then traces that
        // ellipse's left half downward, and close() forms the bottom edge.
        path.moveTo(rect.right - offsetY / 2f, rect.bottom);
        tempRectF.set(rect.right - offsetY, rect.top, rect.right, rect.bottom);
        path.arcTo(tempRectF, 90f, 180f);

        tempRectF.set(rect.left, rect.top, rect.left + offsetY, rect.bottom);
        path.arcTo(tempRectF, 270f, -180f);

        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawOvalWithBase(Canvas canvas, DrawContext drawContext, int shapeColor,
                                        IconParams iconParams, Rect rect, float alpha) {
        // Both insets are 15% of their side. For 100x80, offsetX is 15 and offsetY is 12, so the
        // fill covers x 50..100, y 68..80 and the final outline starts at x 85.
        float offsetX = rect.width() * 0.15f;
        float offsetY = rect.height() * 0.15f;
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addOval(tempRectF, Path.Direction.CW);
        // The oval is painted first so that the later fill paints over its lower-right part.
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

        // the base corner is painted with stroking switched off, then the setting is restored
        boolean isStroke = iconParams.isStroke();
        iconParams.setStroke(false);

        // This fill covers the rectangle from (centerX, bottom - offsetY) to the bottom-right
        // corner, under the oval's lower-right part.
        path.reset();
        path.moveTo(rect.exactCenterX(), rect.bottom - offsetY);
        path.lineTo(rect.right, rect.bottom - offsetY);
        path.lineTo(rect.right, rect.bottom);

        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
        // The flag is restored before the last draw so that the outline below uses the caller's
        // stroke setting.
        iconParams.setStroke(isStroke);

        // This outline is never closed, so no edge runs from (centerX, bottom) back to its start.
        // It traces part of the filled corner's top edge, its right edge and the bottom edge back
        // to centerX.
        path.reset();
        path.moveTo(rect.right - offsetX, rect.bottom - offsetY);
        path.lineTo(rect.right, rect.bottom - offsetY);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.exactCenterX(), rect.bottom);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawFlag(Canvas canvas, DrawContext drawContext, int shapeColor,
                                IconParams iconParams, Rect rect, float alpha) {
        // offsetY is 16% of the width; the pointed left end is inset by it, and the right end is
        // the right half of an ellipse with that same horizontal radius. For width 100 the tip is
        // at x 0, the top edge runs from 16 to 84, and the curve bulges out to 100.
        float offsetY = rect.width() * 0.16f;
        path.reset();
        path.moveTo(rect.left, rect.exactCenterY());
        path.lineTo(rect.left + offsetY, rect.top);
        // arcTo links the top-left point to the ellipse's top point with a straight line before
        // sweeping from 270° through the rightmost point to 90°.
        tempRectF.set(rect.right - offsetY * 2, rect.top, rect.right, rect.bottom);
        path.arcTo(tempRectF, 270, 180);

        path.lineTo(rect.left + offsetY, rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);

    }

    public final void drawOval(Canvas canvas, DrawContext drawContext, int shapeColor,
                                IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // The ellipse fills the whole rect; tempRectF carries the integer bounds as floats.
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addOval(tempRectF, Path.Direction.CW);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawCrosshair(Canvas canvas, DrawContext drawContext, int shapeColor,
                                     IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // A circle plus open vertical and horizontal diameters, each its own moveTo subpath, so
        // they cross at the centre without joining the outline.
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addOval(tempRectF, Path.Direction.CW);
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.exactCenterX(), rect.bottom);

        path.moveTo(rect.left, rect.exactCenterY());
        path.lineTo(rect.right, rect.exactCenterY());
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawRoundRect(Canvas canvas, DrawContext drawContext, int shapeColor,
                                     IconParams iconParams, Rect rect, float alpha) {
        // One radius for every corner, 18% of the shorter side, so the corners stay circular on
        // wide or tall rects; a 200x100 rect gets 18.
        float dx = Math.min(rect.width(), rect.height()) * 0.18f;
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addRoundRect(tempRectF, new float[]{dx, dx, dx, dx, dx, dx, dx, dx}, Path.Direction.CW);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawRect(Canvas canvas, DrawContext drawContext, int shapeColor,
                                IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawDiamond(Canvas canvas, DrawContext drawContext, int shapeColor,
                                   IconParams iconParams, Rect rect, float alpha) {
        path.reset();
        // The vertices are the midpoints of the four edges, taken clockwise from the top.
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.lineTo(rect.left, rect.exactCenterY());
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawBubble(Canvas canvas, DrawContext drawContext, int shapeColor,
                                  IconParams iconParams, Rect rect, float alpha) {
        // Both insets derive from the height: offsetX is 20% and offsetY is 7%. The first arc
        // belongs to an ellipse centred on rect.right at y = bottom-offsetY with half the width as
        // its horizontal radius. It runs from its top point (right, bottom-offsetX) left to
        // (centerX, bottom-offsetY). The second arc is the lower half of a small ellipse under the
        // left half. For 200x100 the right side ends at bottom-20, and the wave reaches bottom-7
        // at the centre and dips to bottom on the left.
        float offsetX = rect.height() * 0.2f;
        float offsetY = rect.height() * 0.07f;
        path.reset();
        path.moveTo(rect.left, rect.top);
        // arcTo supplies the right edge as the straight line from (right, top) down to the first
        // arc's start; close() draws the left edge back up from (left, bottom-offsetY) to (left,
        // top).
        path.lineTo(rect.right, rect.top);

        tempRectF.set(rect.exactCenterX(), rect.bottom - offsetX, rect.right + rect.width() / 2f, rect.bottom + offsetX - offsetY * 2);
        path.arcTo(tempRectF, 270, -90);

        tempRectF.set(rect.left, rect.bottom - offsetY * 2, rect.exactCenterX(), rect.bottom);
        path.arcTo(tempRectF, 0, 180);
        path.close();

        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawParallelogram(Canvas canvas, DrawContext drawContext, int shapeColor,
                                         IconParams iconParams, Rect rect, float alpha) {
        // The top edge shifts right and the bottom edge shifts left by 20% of the width, giving
        // parallel slanted sides; for width 100 the top runs 20..100 and the bottom 0..80.
        float offsetX = rect.width() * 0.2f;
        path.reset();
        path.moveTo(rect.left + offsetX, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right - offsetX, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawGrid(Canvas canvas, DrawContext drawContext, int shapeColor,
                                IconParams iconParams, Rect rect, float alpha) {
        // Only one vertical and one horizontal line are added, each 12.5% in from the left or top
        // edge; for 80x40 they sit at left+10 and top+5.
        float offsetX = rect.width() * 0.125f;
        float offsetY = rect.height() * 0.125f;
        path.reset();
        path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        path.moveTo(rect.left + offsetX, rect.top);
        path.lineTo(rect.left + offsetX, rect.bottom);
        path.moveTo(rect.left, rect.top + offsetY);
        path.lineTo(rect.right, rect.top + offsetY);
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

    public final void drawCylinder(Canvas canvas, DrawContext drawContext, int shapeColor,
                                    IconParams iconParams, Rect rect, float alpha) {
        // The top and bottom ellipses are each 32% of the height tall; for a rect 100 tall they
        // span y 0..32 and 68..100. The full top ellipse is its own closed contour.
        float offsetY = rect.height() * 0.32f;
        path.reset();
        tempRectF.set(rect.left, rect.top, rect.right, rect.top + offsetY);
        path.addOval(tempRectF, Path.Direction.CW);

        tempRectF.set(rect.left, rect.bottom - offsetY, rect.right, rect.bottom);
        // The body is the bottom ellipse's lower half, traced right to left, then the top
        // ellipse's lower half, traced left to right. Its straight sides are the segments that
        // arcTo and close() insert between them.
        path.arcTo(tempRectF, 0, 180);

        tempRectF.set(rect.left, rect.top, rect.right, rect.top + offsetY);
        path.arcTo(tempRectF, 180, -180);
        path.close();
        ShapePainter.getInstance().draw(canvas, drawContext, shapeColor, iconParams, path, rect, alpha);
    }

}
