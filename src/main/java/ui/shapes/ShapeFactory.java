/*
 * Turns an IconParams description and a pixel Rect into drawable geometry: createShape reads the
 * shape type and hands off to one builder, which either traces a single outline into the shared
 * static Path or assembles several PathBuilder parts, each with its own path, colour and style,
 * into the shared static list. Builders read optional ratios from getValues(), usually scaling
 * them by the rect's shorter side or by one axis depending on isRelative(), and fall back to
 * built-in defaults when the array or an entry is null. Several multi-part builders derive extra
 * shades of the base colour through ColorFactory and ValueMapper, and give the stroke outline its
 * own open path, passed to PathApplier when isStroked() is set. The scratch RectF and Matrix and
 * both result containers are static and reused, so most builders rely on createShape having
 * cleared them first, and a returned Path or list is overwritten by the next call.
 */
package ui.shapes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import arrow.PathBuilder;

import app.shape.path.ListAppender;

import app.color.ColorValue;

import icon.IconParams;

import app.color.BlendMode;

import app.shape.path.ValueMapper;
import app.shape.path.PathApplier;

/**
 * Every member is static and there are no instance fields.
 */
public class ShapeFactory {

    /**
     * Scratch bounds reused by every builder for ovals, round rects and arcs; Path keeps its own
     * copy of the geometry when each add or arc call runs, so the rect can be reset straight
     * after. buildDome relies on it still holding the top ellipse when it traces the body.
     */
    public static RectF tempRect = new RectF();
    /**
     * Result for single-outline builders. createShape resets it, and builders then keep appending
     * contours; buildShield, buildTrapezoid, buildBlob and buildHalfFrame also reset it
     * themselves, the other Path builders do not.
     */
    public static Path path = new Path();
    /**
     * Result for multi-part builders; only createShape clears it, so every list-returning builder
     * appends to it and returns this same instance.
     */
    public static List<PathBuilder> shapes = new ArrayList();
    /**
     * Converts a parameter value to degrees by multiplying by 5/3, the same ratio as the (v * 10)
     * / 6 used in buildPieSlice and buildSector: 54 becomes 90 and 216 becomes 360.
     */
    public static final float SCALE_FACTOR = 5f / 3f;
    /**
     * Scratch transform for the builders that draw on a fixed grid; each resets it before
     * postScale, so no earlier scale carries over.
     */
    public static Matrix matrix = new Matrix();
    /**
     * Multiplier applied only to the first value in buildSector's non-relative branch to get its
     * start angle.
     */
    public static final float ANGLE_SCALE = 0.3295496f;

    /**
     * Dispatches on getShapeType() to one builder and returns its result unchanged: a Path for
     * single-outline shapes or the shared List<PathBuilder> for multi-part ones, so callers must
     * test the runtime type. A type with no case returns null, with the path empty and the list
     * cleared.
     */
    public static Object createShape(IconParams iconParams, Rect rect) {
        // Reset before dispatch because builders append contours and list entries rather than
        // starting fresh.
        path.reset();
        shapes.clear();
        switch (iconParams.getShapeType()) {
            case 3 -> {
                return buildOval(iconParams, rect);
            }
            case 4 -> {
                return buildDiamond(iconParams, rect);
            }
            case 5 -> {
                return buildTriangle(iconParams, rect);
            }
            case 6 -> {
                return buildRightTriangle(iconParams, rect);
            }
            case 7 -> {
                return buildTrapezoid(iconParams, rect);
            }
            case 8 -> {
                return buildTab(iconParams, rect);
            }
            case 9 -> {
                return buildHexagon(iconParams, rect);
            }
            case 10 -> {
                return buildChamferedRect(iconParams, rect);
            }
            case 11 -> {
                return buildCrossPlus(iconParams, rect);
            }
            case 16 -> {
                return buildPentagonArrow(iconParams, rect);
            }
            case 19 -> {
                return buildPieWedge(iconParams, rect);
            }
            case 21 -> {
                return buildRoundedCorners(iconParams, rect);
            }
            case 22 -> {
                return buildDome(iconParams, rect);
            }
            case 23 -> {
                return buildRing(iconParams, rect);
            }
            case 56 -> {
                return buildPentagon(iconParams, rect);
            }
            case 57 -> {
                return buildCrescent(iconParams, rect);
            }
            case 65 -> {
                return buildFoldedCorner(iconParams, rect);
            }
            case 73 -> {
                return buildLightningBolt(iconParams, rect);
            }
            case 74 -> {
                return buildDropShape(iconParams, rect);
            }
            case 84 -> {
                return buildSplitDiamond(iconParams, rect);
            }
            case 85 -> {
                return buildRoundedTop(iconParams, rect);
            }
            case 86 -> {
                return buildRoundedBar(iconParams, rect);
            }
            case 87 -> {
                return buildCross(iconParams, rect);
            }
            case 88 -> {
                return buildCapsule(iconParams, rect);
            }
            case 95 -> {
                return buildSector(iconParams, rect);
            }
            case 96 -> {
                return buildBubbles(iconParams, rect);
            }
            case 183 -> {
                return buildSunburst(iconParams, rect);
            }
            case 184 -> {
                return buildDoubleArc(iconParams, rect);
            }
            case 185 -> {
                return buildRoundedRect(iconParams, rect);
            }
            case 186 -> {
                return buildRibbon(iconParams, rect);
            }
            case 217 -> {
                return buildShield(iconParams, rect);
            }
            case 218 -> {
                return buildDecagon(iconParams, rect);
            }
            case 219 -> {
                return buildDodecagon(iconParams, rect);
            }
            case 220 -> {
                return buildPie(iconParams, rect);
            }
            case 221 -> {
                return buildPieSlice(iconParams, rect);
            }
            case 222 -> {
                return buildHalfDisc(iconParams, rect);
            }
            case 223 -> {
                return buildSquareRing(iconParams, rect);
            }
            case 224 -> {
                return buildHalfFrame(iconParams, rect);
            }
            case 225 -> {
                return buildLShape(iconParams, rect);
            }
            case 226 -> {
                return buildDiagonalStripe(iconParams, rect);
            }
        }
        return null;
    }

    /**
     * Fills the whole rect with one clockwise ellipse; the params are not read.
     */
    public static Path buildOval(IconParams params, Rect rect) {
        tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
        path.addOval(tempRect, Path.Direction.CW);
        return path;
    }

    /**
     * Adds the outer ellipse clockwise and an inset ellipse counter-clockwise; under Path's
     * default winding fill the opposite directions cancel inside the inner one, leaving a band.
     * Relative mode takes one thickness from the shorter side for both axes, while non-relative
     * mode uses each axis's own length. For a 200 x 100 rect with no values, relative gives 25 on
     * both axes; non-relative gives 50 horizontally and 25 vertically.
     */
    public static Path buildRing(IconParams params, Rect rect) {
        Float[] paramValues = params.getValues();
        float ringWidth;
        float ringHeight;
        if (params.isRelative()) {
            ringWidth = Math.min(rect.height(), rect.width()) * .25f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                ringWidth = Math.min(rect.height(), rect.width()) * paramValues[0];
            }
            ringHeight = ringWidth;
        } else {
            ringWidth = rect.width() * .25f;
            ringHeight = .25f * rect.height();
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                ringWidth = rect.width() * paramValues[0];
                ringHeight = paramValues[0] * rect.height();
            }
        }
        tempRect.set(rect.left,rect.top,rect.right,rect.bottom);
        path.addOval(tempRect, Path.Direction.CW);
        // Inset by the thickness on every side, so a ratio of 0.5 of a side leaves the inner
        // bounds with zero size on that axis.
        tempRect.set(rect.left + ringWidth,rect.top + ringHeight,rect.right - ringWidth,rect.bottom - ringHeight);
        path.addOval(tempRect, Path.Direction.CCW);
        return path;
    }

    /**
     * Uses the same hole technique as buildRing, with rectangles: a clockwise outer rect and a
     * counter-clockwise inner rect inset on all sides by one thickness taken from the shorter side
     * (default 10%). For 100 x 60 the frame is 6 wide; a value of 0.25 makes it 15.
     */
    public static Path buildSquareRing(IconParams params, Rect rect) {
        float ringWidth = Math.min(rect.height(), rect.width()) * .1f;
        Float[] paramValues = params.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            ringWidth = Math.min(rect.height(), rect.width()) * paramValues[0];
        }
        tempRect.set(rect.left,rect.top,rect.right,rect.bottom);
        path.addRect(tempRect, Path.Direction.CW);
        tempRect.set(rect.left + ringWidth,rect.top + ringWidth,rect.right - ringWidth,rect.bottom - ringWidth);
        path.addRect(tempRect, Path.Direction.CCW);
        return path;
    }

    /**
     * Overriding either angle requires at least two values; each is converted with (v * 10) / 6,
     * so 27 and 162 give the defaults 45 and 270. Because the path is empty, arcTo starts the
     * contour at the arc's start point rather than at the centre, and close() joins the arc's ends
     * with a straight chord, giving a chord-bounded segment rather than a wedge. An end below the
     * start gives a negative sweep, which Path draws counter-clockwise.
     */
    public static Path buildPieSlice(IconParams params, Rect rect) {
        float startAngle = 45f;
        float endAngle = 270f;

        Float[] angles = params.getValues();
        if (angles != null && angles.length >= 2) {
            if (angles[0] != null) startAngle = (angles[0] * 10)/6;
            if (angles[1] != null) endAngle = (angles[1] * 10)/6;
        }
        tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
        path.arcTo(tempRect, startAngle, endAngle - startAngle);
        path.close();
        return path;
    }

    /**
     * Produces up to two parts: a filled round rect when a colour is set, and a separate stroke
     * outline when isStroked() is true; with neither, the list comes back unchanged. The corner
     * radius comes from the shorter side (default 18%): for 100 x 80 it is 14.4, so each corner
     * arc's box is 28.8 square.
     */
    public static List<PathBuilder> buildRoundedRect(IconParams iconParams, Rect rect) {
        float cornerWidthScaler = 0.18f;
        float cornerWidth;
        Float[] paramValues = iconParams.getValues();

        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            cornerWidth =  Math.min(rect.width (), rect.height()) * paramValues[0];
        } else {
            cornerWidth =  Math.min(rect.width (), rect.height()) * cornerWidthScaler;
        }
        ColorValue color = iconParams.getColor();
        if (color!=null) {
            PathBuilder shape = new PathBuilder ();
            Path thisPath = new Path();
            tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
            // All eight entries are equal: one x/y radius pair for each of the four corners.
            float[] radii = {cornerWidth, cornerWidth, cornerWidth, cornerWidth, cornerWidth, cornerWidth, cornerWidth, cornerWidth};
            thisPath.addRoundRect(tempRect, radii, Path.Direction.CW);
            shape.setPath(thisPath);
            shape.setColor(color);
            shapes.add(shape);
        }

        // The stroke path is traced corner by corner: the top-right arc, a joining line down the
        // right side, the bottom-right arc, then a moveTo to (left + r, bottom) starts a second
        // run for the bottom-left and top-left arcs with the left side between them. It is never
        // closed, so the straight bottom and top edges are not part of it.
        if (iconParams.isStroked()) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath1 = new Path();
            tempRect.set(rect.right - 2 * cornerWidth, rect.top, rect.right, rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270, 90);
            tempRect.set(rect.right - 2 * cornerWidth, rect.bottom - 2 * cornerWidth, rect.right, rect.bottom);
            thisPath1.arcTo(tempRect, 0, 90);
            thisPath1.moveTo(rect.left + cornerWidth, rect.bottom);
            tempRect.set(rect.left, rect.bottom - 2 * cornerWidth, rect.left + 2 * cornerWidth, rect.bottom);
            thisPath1.arcTo(tempRect, 90, 90);
            tempRect.set(rect.left, rect.top, rect.left + 2 * cornerWidth, rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 180, 90);
            // Unlike the fill part, no colour or path is set on shape1 here; the open outline and
            // the params go to PathApplier instead.
            PathApplier.applyPath(shape1, thisPath1, iconParams);
            shapes.add(shape1);
        }
        return shapes;
    }

    /**
     * Draws a bevelled rectangle as five parts: four trapezoid faces between the outer edge and a
     * rectangle inset by the indent (default 12.5% of the shorter side), then that inner
     * rectangle. The faces get colours derived from the base colour by ValueMapper with offsets
     * 0.2 (top), -0.4 (right), -0.2 (bottom) and 0.4 (left), and the inner face takes the base
     * colour itself. A null base colour skips every derivation, so all five parts get null. For 80
     * x 120 the indent is 10 and the inner rectangle 60 x 100.
     */
    public static List<PathBuilder> buildSplitDiamond(IconParams iconParams, Rect rect) {
        float indentWidth1 = Math.min(rect.height(), rect.width())  * .125f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            indentWidth1 =  Math.min(rect.height(), rect.width()) * paramValues[0];
        }
        ColorValue baseColor = iconParams.getColor();
        ColorValue color;
        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), 0.2, color);
        } else {
            color = baseColor;
        }

        // four bevel faces, each in its own shade of the base colour
        PathBuilder shape1= new PathBuilder();
        Path path1 = new Path();
        // Top face: the full top edge down to the inner rectangle's top corners; each face shares
        // a diagonal edge with its neighbours.
        path1.moveTo(rect.left, rect.top);
        path1.lineTo(rect.right, rect.top);
        path1.lineTo(rect.right - indentWidth1, rect.top + indentWidth1 );
        path1.lineTo(rect.left + indentWidth1, rect.top + indentWidth1 );
        path1.close();
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(color);
        shape1.setPath(path1);
        shapes.add(shape1);

        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), -0.4, color);
        }
        PathBuilder shape2= new PathBuilder();
        Path path2 = new Path();
        path2.moveTo(rect.right - indentWidth1, rect.top + indentWidth1 );
        path2.lineTo(rect.right, rect.top);
        path2.lineTo(rect.right, rect.bottom);
        path2.lineTo(rect.right - indentWidth1, rect.bottom - indentWidth1);
        path2.close();
        shape2.setStyle(iconParams.getStyle());
        shape2.setColor(color);
        shape2.setPath(path2);
        shapes.add(shape2);
        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), -0.2, color);
        }
        PathBuilder shape3= new PathBuilder();
        Path path3 = new Path();
        path3.moveTo(rect.left + indentWidth1, rect.bottom - indentWidth1);
        path3.lineTo(rect.right - indentWidth1, rect.bottom - indentWidth1);
        path3.lineTo(rect.right, rect.bottom);
        path3.lineTo(rect.left, rect.bottom);
        path3.close();
        shape3.setStyle(iconParams.getStyle());

        shape3.setColor(color);
        shape3.setPath(path3);
        shapes.add(shape3);

        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), 0.4, color);
        }
        PathBuilder shape4= new PathBuilder();
        Path path4 = new Path();
        path4.moveTo(rect.left, rect.top);
        path4.lineTo(rect.left + indentWidth1, rect.top + indentWidth1 );
        path4.lineTo(rect.left + indentWidth1, rect.bottom - indentWidth1);
        path4.lineTo(rect.left, rect.bottom);
        path4.close();
        shape4.setStyle(iconParams.getStyle());

        shape4.setColor(color);
        shape4.setPath(path4);
        // The object that ListAppender.appendItem returns then receives the inner face's style,
        // base colour and path, and is added to the list.
        shape4 = ListAppender.appendItem(shapes, shape4);

        // inner face in the base colour
        Path path5 = new Path();
        path5.addRect(rect.left + indentWidth1,rect.top + indentWidth1,rect.right - indentWidth1,rect.bottom - indentWidth1, Path.Direction.CW);
        shape4.setStyle(iconParams.getStyle());
        shape4.setColor(baseColor);
        shape4.setPath(path5);
        shapes.add(shape4);

        return shapes;
    }

    /**
     * Builds two stacked parts: an ellipse across the top, coloured from the base by ValueMapper
     * with offset 0.4, and a body in the base colour that runs from the lower half of that ellipse
     * down to the lower half of a same-size ellipse at the bottom. The ellipse height comes from
     * the shorter side in relative mode (default 17.5%) or from the height otherwise (default
     * 25%). For a 100-wide, 200-tall rect with no values, relative mode gives 17.5 and
     * non-relative mode 50.
     */
    public static List<PathBuilder> buildDome(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        float indentHeight;

        if (iconParams.isRelative()) {
            indentHeight = Math.min(rect.height(), rect.width())  * .175f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                indentHeight =  Math.min(rect.height(), rect.width()) * paramValues[0];
            }
        } else {
            indentHeight = rect.height()  * .25f;
            if (paramValues != null && paramValues.length > 0 && paramValues[0] != null) {
                indentHeight = rect.height() * paramValues[0];
            }
        }

        ColorValue baseColor = iconParams.getColor();
        ColorValue color;
        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), 0.4, color);
        } else {
            color = baseColor;
        }

        // top ellipse in a lighter shade
        PathBuilder shape1 = new PathBuilder ();
        Path thisPath1 = new Path();
        tempRect.set(rect.left, rect.top, rect.right, rect.top + indentHeight);
        thisPath1.addOval(tempRect, Path.Direction.CW);
        shape1.setColor(color);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        // As in buildSplitDiamond, the object ListAppender.appendItem returns is reused to carry
        // the body.
        shape1 = ListAppender.appendItem(shapes, shape1);
        // body from the lower half of the top ellipse down to the bottom ellipse
        Path thisPath2 = new Path();
        // Reads tempRect before it is reassigned, so it still holds the top ellipse bounds: the
        // -180 sweep runs from that ellipse's left end back through its bottom point to its right
        // end. Setting tempRect to the bottom ellipse before this call would trace the wrong arc.
        thisPath2.arcTo(tempRect, 180, -180);
        tempRect.set(rect.left, rect.bottom - indentHeight, rect.right, rect.bottom);
        // Runs clockwise from the bottom ellipse's right end through its bottom to its left end;
        // the line joining the two arcs forms the right side, and close() draws the left side.
        thisPath2.arcTo(tempRect, 0, 180);
        thisPath2.close();
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(baseColor);
        shape1.setPath(thisPath2);
        shapes.add(shape1);

        return shapes;
    }

    /**
     * Both half-ellipses share a vertical axis at rect.right. The first box spans left to right +
     * width, so its arc from 90 to 270 runs from (right, bottom) out to rect.left at mid-height
     * and back to (right, top); the second, with horizontal radius middleWidth, runs back from the
     * top to the bottom. The band's thickness at mid-height is width - middleWidth, that is value
     * * width: for width 100 and value 0.3, middleWidth is 70 and the band is 30 thick, and with
     * no value both are 50. The second arc ends at the first arc's start point, (right, bottom),
     * though the contour is not closed.
     */
    public static Path buildDoubleArc(IconParams iconParams, Rect rect) {
        float middleWidth = rect.width() * .5f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            middleWidth = rect.width() * (1-paramValues[0]);
        }
        tempRect.set(rect.left, rect.top, rect.right * 2 - rect.left, rect.bottom);
        path.arcTo(tempRect, 90, 180);
        tempRect.set(rect.right - middleWidth, rect.top, rect.right + middleWidth, rect.bottom);
        path.arcTo(tempRect, 270, -180);
        return path;
    }


    /**
     * Traces a band between the full ellipse and one inset by indent on every side, bounded by two
     * angles. The outer arc runs clockwise from the start angle to the end angle (held in
     * innerSweepAngle), the inner arc runs back, and close() joins them. Relative mode needs at
     * least three values: the first two become degrees with (v * 10) / 6 and the third is an
     * indent from the shorter side. Non-relative mode scales the first value by ANGLE_SCALE,
     * derives the end from the start and takes the indent from the width. With no values both
     * modes start at 180 and end at 0, giving the upper half of the band.
     */
    public static Path buildSector(IconParams iconParams, Rect rect) {
        float indent = Math.min(rect.width(), rect.height()) * .25f;
        Float[] paramValues = iconParams.getValues();
        boolean relative = iconParams.isRelative();
        float innerSweepAngle = 0;
        float innerStartAngle = 180;
        if (relative) {
            if (paramValues != null && paramValues.length >= 3) {
                if (paramValues[0] != null) innerStartAngle = (paramValues[0] *10)/6;
                if (paramValues[1] != null) innerSweepAngle = (paramValues[1]*10)/6;
                if (paramValues[2] != null) indent = Math.min(rect.width(), rect.height()) * paramValues[2];
            }
        } else {
            if (paramValues != null && paramValues.length >= 1) {
                if (paramValues[0] != null) {
                    innerStartAngle = paramValues[0]*ANGLE_SCALE;
                } else {
                    innerStartAngle = 0;
                }
                if (paramValues.length >= 2 && paramValues[1] != null) {
                    indent = rect.width() * paramValues[1];
                } else {
                    indent = rect.width() * .25f;
                }
            } else {
                indent = rect.width() * .25f;
                innerStartAngle = 180;
            }
            // Mirrors the start about the vertical axis: a start of 30 gives an end of 150. A
            // negative start is first moved into 0-360, so -30 becomes 330 and the end 360 - (330
            // - 180) = 210, which is below the start and takes the wrapping branch.
            if (innerStartAngle >= 0) innerSweepAngle = 90 - innerStartAngle + 90;
            else {
                innerStartAngle  = innerStartAngle + 360;
                innerSweepAngle = 360 - (innerStartAngle - 180);
            }
        }

        // When the end is at or past the start, the outer arc makes one clockwise sweep of end -
        // start (30 to 150 sweeps 120) and the inner arc returns by the same amount.
        if (innerSweepAngle >= innerStartAngle) {
            tempRect.set(rect.left,rect.top,rect.right,rect.bottom);
            path.arcTo(tempRect, innerStartAngle, innerSweepAngle - innerStartAngle);

            tempRect.set(rect.left + indent,rect.top + indent,rect.right - indent,rect.bottom - indent);
            path.arcTo(tempRect, innerSweepAngle, innerStartAngle - innerSweepAngle);
        } else {
            // the band wraps around the 0 degree axis
            tempRect.set(rect.left,rect.top,rect.right,rect.bottom);
            float outerStartAngle = innerStartAngle;
            float outerSweepAngle = innerSweepAngle;

            // Here the band crosses 0 degrees, so 360 is added to the sweep: start 330 and end 210
            // give 210 + 360 - 330 = 240 clockwise, and the inner arc returns by -240. The default
            // (180, 0) also lands here, sweeping 180 across the top.
            path.arcTo(tempRect, outerStartAngle, outerSweepAngle + 360 - outerStartAngle);

            tempRect.set(rect.left + indent,rect.top + indent,rect.right - indent,rect.bottom - indent);
            path.arcTo(tempRect, innerSweepAngle, innerStartAngle - innerSweepAngle - 360);

        }

        path.close();
        return path;

    }

    /**
     * Traces a brace-shaped outline: its straight back runs down rect.left, and its point touches
     * rect.right at top + separation. Each arc box is one rect-width wide and centred on rect.left
     * or rect.right, so every arc has horizontal radius width / 2 and vertical radius cornerWidth,
     * and the vertical runs between arcs lie on the centre line. The fill part, added only with a
     * colour, is closed, which adds the straight edge along rect.left; the stroke part, added only
     * when stroked, is left open, so that edge is not part of it.
     */
    public static List<PathBuilder> buildCapsule(IconParams iconParams, Rect rect) {
        float separation = rect.height() * .5f;
        Float[] paramValues = iconParams.getValues();
        float cornerWidth;
        if (iconParams.isRelative()) {
            cornerWidth = Math.min(rect.width (), rect.height()) * 0.08333f;
            if (paramValues != null && paramValues.length >= 2) {
                if (paramValues[0] != null) cornerWidth =  Math.min(rect.width (), rect.height()) * paramValues[0];
                if (paramValues[1] != null) separation = rect.height() * paramValues[1];
            }
        } else {
            cornerWidth = rect.height() * 0.08333f;
            if (paramValues != null && paramValues.length >= 2) {
                if (paramValues[0] != null) cornerWidth =  rect.height() * paramValues[0];
                if (paramValues[1] != null) separation = rect.height() * paramValues[1];
            }
        }
        // Shrinks the corner so the lower half of the brace fits: two corner heights plus the
        // separation may not exceed the height. For height 120, separation 110 and corner 10, 20 +
        // 110 > 120, so the corner becomes (120 - 110) / 2 = 5.
        if (2 * cornerWidth + (rect.top + separation) > rect.bottom) cornerWidth = ((rect.height() - separation)/2);
        ColorValue color = iconParams.getColor();
        if (color!=null) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath1 = new Path();

            // top corner
            tempRect.set(rect.left - (rect.width ()/2f), rect.top, (rect.right + rect.left)/2f , rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270,90);
            // middle point, upper half
            tempRect.set((rect.left + rect.right)/2f, (rect.top + separation) - 2 * cornerWidth, rect.right + rect.width ()/2f, rect.top + separation);
            thisPath1.arcTo(tempRect, 180,-90);
            // middle point, lower half
            tempRect.set((rect.left + rect.right)/2f, rect.top + separation, rect.right + rect.width ()/2f, (rect.top + separation) + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270,-90);
            // bottom corner
            tempRect.set(rect.left - rect.width ()/2f, rect.bottom - 2 * cornerWidth,(rect.right + rect.left)/2f,  rect.bottom);
            thisPath1.arcTo(tempRect, 0,90);

            thisPath1.close();
            shape1.setPath(thisPath1);
            shape1.setColor(color);
            shapes.add(shape1);
        }

        if (iconParams.isStroked()) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath1 = new Path();
            tempRect.set(rect.left - (rect.width ()/2f), rect.top, (rect.right + rect.left)/2f , rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270,90);
            tempRect.set((rect.left + rect.right)/2f, (rect.top + separation) - 2 * cornerWidth, rect.right + rect.width ()/2f, rect.top + separation);
            thisPath1.arcTo(tempRect, 180,-90);
            tempRect.set((rect.left + rect.right)/2f, rect.top + separation, rect.right + rect.width ()/2f, (rect.top + separation) + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270,-90);
            tempRect.set(rect.left - rect.width ()/2f, rect.bottom - 2 * cornerWidth,(rect.right + rect.left)/2f,  rect.bottom);
            thisPath1.arcTo(tempRect, 0,90);

            PathApplier.applyPath(shape1, thisPath1, iconParams);
            shapes.add(shape1);
        }
        return shapes;
    }

    /**
     * Works on a square at the origin whose side s is the rect's shorter side. It adds a
     * counter-clockwise circle over the whole square, then two arcs of a circle inset by
     * indentRatio * s, each closed into its own chord-bounded segment. arcTo with forceMoveTo true
     * starts each arc as a new contour, and the segments run clockwise against the outer circle,
     * so under the default winding fill they are cut out. Finally the square is scaled to the
     * rect's width and height and moved to its top-left, stretching circles into ellipses on
     * non-square rects: a 200 x 100 rect uses s = 100 and scales x by 2.
     */
    public static Path buildCrescent(IconParams iconParams, Rect rect) {
        float outerRadius = Math.min(rect.width(), rect.height ());
        Float[] paramValues = iconParams.getValues();
        float indentRatio;
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            indentRatio = paramValues[0];
        } else {
            indentRatio = 0.2f;
        }
        float indentWidth = outerRadius * indentRatio;
        tempRect.set(0, 0, outerRadius, outerRadius);
        path.addOval(tempRect, Path.Direction.CCW);
        // half angle of the arcs cut out of the inner circle
        double offsetAngle;
        // offsetAngle is half of each arc's sweep, in radians. With the default ratio 0.2,
        // acos(0.1 / 0.3) = 1.2310, so each arc sweeps 141.06 degrees. Both branches give 1.0472
        // at a ratio of 0.25; above that the linear form falls to 0 at 0.5, where the acos form
        // would divide by zero, and above one third the acos argument exceeds 1, for which
        // Math.acos returns NaN.
        if (indentRatio <= .25f) {
            offsetAngle = Math.acos(indentRatio * 0.5f / (0.5f - indentRatio));
        } else {
            offsetAngle = (0.5f - indentRatio) * 1.0471975511965976 / 0.25;
        }
        float innerEdge = outerRadius - indentWidth;
        tempRect.set(indentWidth, indentWidth, innerEdge, innerEdge);
        float sweepAngle = (float) (2.0 * offsetAngle / Math.PI * 180.0);
        // Each start is a fixed radian constant minus offsetAngle, converted to degrees, and each
        // sweep is twice offsetAngle, so each arc is centred on its constant's direction.
        path.arcTo(tempRect, (float) ((5.497787143782138 - offsetAngle) / Math.PI * 180.0), sweepAngle, true);
        path.close();
        path.arcTo(tempRect, (float) ((2.356194490192345 - offsetAngle) / Math.PI * 180.0), sweepAngle, true);
        path.close();

        matrix.reset();
        matrix.postScale (rect.width() / outerRadius, rect.height() / outerRadius); // scale factor
        path.transform (matrix);
        path.offset(rect.left, rect.top);
        return path;
    }


    /**
     * Draws an inset ellipse and eight triangular rays in the shared path, each ray its own closed
     * contour. The inset is the first value times each axis (default 25% of each); if the array
     * holds a null first entry, both insets are 0, so the ellipse fills the rect and the rays have
     * no length. Each ray reaches in 75% of the inset from the rect's edge, so its base stops
     * short of the ellipse.
     */
    public static Path buildSunburst(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        float xIndent = 0f;
        float yIndent;
        if (paramValues != null && paramValues.length >= 1) {
            if (paramValues[0] != null){
                xIndent = rect.width() * paramValues[0];
                yIndent = paramValues[0] * rect.height();
            } else {
                yIndent = 0;
            }
        } else {
            xIndent = rect.width() * .25f;
            yIndent = .25f * rect.height();
        }
        tempRect.set(rect.left + xIndent, rect.top + yIndent, rect.right - xIndent, rect.bottom - yIndent);
        path.addOval(tempRect, Path.Direction.CW);
        // top and bottom rays
        path.moveTo(rect.centerX(), rect.top);
        float kickerLengthY = yIndent * 0.75f;
        // rect.width() / 14 is integer division on ints, so the half-base is truncated: width 100
        // gives 7, not 7.14. centerX() also returns an int.
        path.lineTo(rect.width()/14 + rect.centerX(), rect.top + kickerLengthY);
        path.lineTo(rect.centerX() - rect.width()/14, rect.top + kickerLengthY);
        path.close();
        path.moveTo(rect.centerX(), rect.bottom);
        path.lineTo(rect.centerX() - rect.width()/14, rect.bottom - kickerLengthY);
        path.lineTo(rect.width()/14 + rect.centerX(), rect.bottom - kickerLengthY);
        path.close();
        // left and right rays
        path.moveTo(rect.left, rect.centerY());
        float kickerLengthX = xIndent * 0.75f;
        path.lineTo(rect.left + kickerLengthX, rect.centerY() - rect.height()/14);
        path.lineTo(rect.left + kickerLengthX, rect.height()/14 + rect.centerY());
        path.close();
        path.moveTo(rect.right, rect.centerY());
        path.lineTo(rect.right - kickerLengthX, rect.height()/14 + rect.centerY());
        path.lineTo(rect.right - kickerLengthX, rect.centerY() - rect.height()/14);
        path.close();
        // diagonal rays: tip on the bounding ellipse, base offset perpendicular to the diagonal
        float tipX = (float)(Math.sqrt(0.5)*rect.width())/2;
        float tipY = (float)(Math.sqrt(0.5)*rect.height())/2;
        float xShift = (float)(Math.sqrt(0.5)*(rect.width() - kickerLengthX*2))/2;
        float yShift = (float)(Math.sqrt(0.5)*(rect.height() - kickerLengthY*2))/2;
        float rayHalfWidth = (rect.height() + rect.width())/28;
        float xIndent2 = (float)((rect.width() * rayHalfWidth)/Math.sqrt(Math.pow(rect.height(),2) + Math.pow(rect.width(),2)));
        float yIndent2 = (float)((rayHalfWidth * rect.height())/Math.sqrt(Math.pow(rect.height(),2) + Math.pow(rect.width(),2)));
        float baseX1 = xShift + xIndent2;
        float baseY1 = yShift - yIndent2;
        float baseX2 = xShift - xIndent2;
        float baseY2 = yShift + yIndent2;
        // The four diagonal rays reuse the same offsets, with signs flipped per quadrant:
        // down-right, up-left, up-right, down-left.
        path.moveTo(rect.centerX() + tipX, rect.centerY() + tipY);
        path.lineTo(rect.centerX() + baseX1, rect.centerY() + baseY1);
        path.lineTo(rect.centerX() + baseX2, rect.centerY() + baseY2);
        path.close();
        path.moveTo(rect.centerX() - tipX, rect.centerY() - tipY);
        path.lineTo(rect.centerX() - baseX1, rect.centerY() - baseY1);
        path.lineTo(rect.centerX() - baseX2, rect.centerY() - baseY2);
        path.close();
        path.moveTo(rect.centerX() + tipX, rect.centerY() - tipY);
        path.lineTo(rect.centerX() + baseX1, rect.centerY() - baseY1);
        path.lineTo(rect.centerX() + baseX2, rect.centerY() - baseY2);
        path.close();
        path.moveTo(rect.centerX() - tipX, rect.centerY() + tipY);
        path.lineTo(rect.centerX() - baseX1, rect.centerY() + baseY1);
        path.lineTo(rect.centerX() - baseX2, rect.centerY() + baseY2);
        path.close();
        return path;
    }

    /**
     * Builds four parts: a face ellipse over the whole rect, a mouth arc, and two small eye
     * ellipses. The face and mouth use the given colour and the eyes a colour derived from it by
     * ValueMapper with offset -0.2; unlike the other list builders, every part is added even when
     * the colour is null. The mouth's curvature is offset, by default 2 * 0.04653 * height (9.31
     * for height 100). A relative value is scaled by twice the height, while a non-relative value
     * first has 0.77 subtracted, so 0.77 gives a flat mouth.
     */
    public static List<PathBuilder> buildBubbles(IconParams iconParams, Rect rect) {
        float offsetFactor = .04653f;
        float offset = rect.height() * offsetFactor * 2;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1) {
            if (iconParams.isRelative()) {
                if (paramValues[0] != null) offset = paramValues[0] * rect.height() * 2;
            } else {
                if (paramValues[0] != null) offset = (paramValues[0] - 0.77f) * rect.height() * 2;
            }
        }
        ColorValue color = iconParams.getColor();
        PathBuilder shape1 = new PathBuilder ();
        Path thisPath1 = new Path();
        tempRect.set(rect.left, rect.top, rect.right, rect.bottom );
        thisPath1.addOval(tempRect, Path.Direction.CW);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(color);
        shapes.add(shape1);

        // mouth arc, curving up or down depending on the sign of the offset
        tempRect.set(rect.left + rect.width()/4f, rect.bottom - (rect.height()/4f) - Math.abs(offset), rect.right - rect.width()/4f,  Math.abs(offset) + (rect.bottom - (rect.height()/4f)));
        PathBuilder shape2 = new PathBuilder ();
        Path thisPath2 = new Path();
        // A non-negative offset takes the 150-degree arc from 15 to 165 degrees, the lower part of
        // the box, so the mouth sags in the middle; a negative offset takes 195 to 345, the upper
        // part. 180 / 12 is exact integer division, giving 15.
        if (offset>=0) {
            thisPath2.arcTo(tempRect, 180/12, 150);
        } else {
            thisPath2.arcTo(tempRect, 180 + 180/12, 150);
        }
        shape2.setPath(thisPath2);
        shape2.setStyle(iconParams.getStyle());
        shape2.setColor(color);
        shapes.add(shape2);

        if (color!=null) {
            ColorValue eyeColor = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(color, BlendMode.getDefault(), -0.2, eyeColor);
            color = eyeColor;
        }
        thisPath1 = new Path();
        // Each eye is a tenth of the width wide and a tenth of the height tall, set between a
        // fifth and a tenth of the size from the centre and above it: for 100 x 100 at the origin,
        // the left eye spans x 30 to 40 and y 30 to 40, and the right eye x 60 to 70.
        tempRect.set(rect.exactCenterX() - rect.width()/5f, rect.exactCenterY() - rect.height()/5f, rect.exactCenterX() - rect.width()/10f, rect.exactCenterY() - rect.height()/10f);
        shape1= new PathBuilder();
        thisPath1.addOval(tempRect, Path.Direction.CW);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(color);
        shapes.add(shape1);

        thisPath1 = new Path();
        tempRect.set(rect.width()/10f + rect.exactCenterX(), rect.exactCenterY() - rect.height()/5f, rect.width()/5f + rect.exactCenterX(), rect.exactCenterY() - rect.height()/10f);
        shape1 = new PathBuilder();
        thisPath1.addOval(tempRect, Path.Direction.CW);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(color);
        shapes.add(shape1);
        return shapes;
    }

    /**
     * Cuts each corner with a 45-degree edge that runs cornerWidth along both sides, giving eight
     * points; the default is 25% of the shorter side, 15 for 100 x 60. At a value of 0.5 on a
     * square the two cuts on each side meet, so adjacent points coincide.
     */
    public static Path buildChamferedRect(IconParams iconParams, Rect rect) {
        float cornerWidth = Math.min(rect.width (), rect.height()) * .25f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {

            cornerWidth = Math.min(rect.width (), rect.height()) * paramValues[0];

        }


        path.moveTo(rect.left + cornerWidth, rect.top);
        path.lineTo(rect.right - cornerWidth, rect.top);
        path.lineTo(rect.right, rect.top + cornerWidth);
        path.lineTo(rect.right, rect.bottom - cornerWidth);
        path.lineTo(rect.right - cornerWidth, rect.bottom);
        path.lineTo(rect.left + cornerWidth,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom - cornerWidth);
        path.lineTo(rect.left,  rect.top + cornerWidth);
        path.close();
        return path;
    }

    /**
     * Removes a cornerWidth square from each corner, leaving a twelve-point plus outline whose
     * arms are width - 2 * cornerWidth and height - 2 * cornerWidth wide; for 100 x 100 with the
     * default 25% both arms are 50 wide.
     */
    public static Path buildCrossPlus(IconParams iconParams, Rect rect) {
        float cornerWidth = Math.min(rect.height(), rect.width()) * .25f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            cornerWidth =  Math.min(rect.height(), rect.width()) * paramValues[0];
        }
        path.moveTo(rect.left, rect.top + cornerWidth);
        path.lineTo(rect.left + cornerWidth, rect.top + cornerWidth);
        path.lineTo(rect.left + cornerWidth, rect.top);
        path.lineTo(rect.right - cornerWidth, rect.top);
        path.lineTo(rect.right - cornerWidth, rect.top + cornerWidth);
        path.lineTo(rect.right, rect.top + cornerWidth);
        path.lineTo(rect.right, rect.bottom - cornerWidth);
        path.lineTo(rect.right - cornerWidth, rect.bottom - cornerWidth);
        path.lineTo(rect.right - cornerWidth, rect.bottom);
        path.lineTo(rect.left + cornerWidth,  rect.bottom);
        path.lineTo(rect.left + cornerWidth,  rect.bottom - cornerWidth);
        path.lineTo(rect.left,  rect.bottom - cornerWidth);
        path.close();
        return path;
    }

    /**
     * Uses fixed proportions and reads no parameters: from the top centre, edges run out to 10% in
     * from each side at 20% down, to the full sides at 65% down, and in to 27.5% from each side at
     * the bottom. It resets the path itself, so it does not rely on createShape for a clean start.
     */
    public static Path buildShield(IconParams iconParams, Rect rect) {
        float indentWidth = rect.width () * .1f;
        float lowerEdgeWidth = rect.width () * .275f;
        float upperEdgeHeight = rect.height() * 0.2f;
        float lowerEdgeHeight = rect.height() * 0.35f;
        path.reset();
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.right - indentWidth, rect.top + upperEdgeHeight);
        path.lineTo(rect.right, rect.bottom - lowerEdgeHeight);
        path.lineTo(rect.right - lowerEdgeWidth, rect.bottom);
        path.lineTo(rect.left + lowerEdgeWidth,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom - lowerEdgeHeight);
        path.lineTo(rect.left + indentWidth,  rect.top + upperEdgeHeight);
        path.close();
        return path;
    }

    /**
     * Ten points with fixed proportions: a flat top and bottom between points 35% in from each
     * side, a point at mid-height on each side, and shoulder points 10% in from the sides at 20%
     * from the top and bottom. Both insets come from the width and the shoulder height from the
     * height, so the outline stretches with the rect; no parameters are read.
     */
    public static Path buildDecagon(IconParams iconParams, Rect rect) {
        float sideInset = rect.width () * .1f;
        float topInset = rect.width () * .35f;
        float cornerHeight = rect.height() * .2f;
        path.moveTo(rect.left + topInset, rect.top);
        path.lineTo(rect.right - topInset, rect.top);
        path.lineTo(rect.right - sideInset, rect.top + cornerHeight);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.right - sideInset, rect.bottom - cornerHeight);
        path.lineTo(rect.right - topInset, rect.bottom);
        path.lineTo(rect.left + topInset, rect.bottom);
        path.lineTo(rect.left + sideInset, rect.bottom - cornerHeight);
        path.lineTo(rect.left, rect.exactCenterY());
        path.lineTo(rect.left + sideInset, rect.top + cornerHeight);
        path.close();
        return path;
    }

    /**
     * Like buildDecagon but with twelve points: each side point becomes a vertical edge between
     * 35% from the top and 35% from the bottom, and the shoulders move to 13.3% in and 13.3% down.
     */
    public static Path buildDodecagon(IconParams iconParams, Rect rect) {
        float sideInset = rect.width () * .133f;
        float topInset = rect.width () * .35f;
        float cornerHeight = rect.height() * .133f;
        float sideHeight = rect.height() * .35f;
        path.moveTo(rect.left + topInset, rect.top);
        path.lineTo(rect.right - topInset, rect.top);
        path.lineTo(rect.right - sideInset, rect.top + cornerHeight);
        path.lineTo(rect.right, rect.top + sideHeight);
        path.lineTo(rect.right, rect.bottom - sideHeight);
        path.lineTo(rect.right - sideInset, rect.bottom - cornerHeight);
        path.lineTo(rect.right - topInset, rect.bottom);
        path.lineTo(rect.left + topInset, rect.bottom);
        path.lineTo(rect.left + sideInset, rect.bottom - cornerHeight);
        path.lineTo(rect.left, rect.bottom - sideHeight);
        path.lineTo(rect.left, rect.top + sideHeight);
        path.lineTo(rect.left + sideInset, rect.top + cornerHeight);
        path.close();
        return path;
    }

    /**
     * Joins the midpoints of the four edges; the params are not read.
     */
    public static Path buildDiamond(IconParams iconParams, Rect rect) {
        path.moveTo(rect.exactCenterX(), rect.top);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.exactCenterX(), rect.bottom);
        path.lineTo(rect.left, rect.exactCenterY());
        path.close();
        return path;
    }

    /**
     * Four points: the diagonal from the top-right to the bottom-left corner is one side, and a
     * cut from (left, top + edgeHeight) to (left + edgeWidth, top) is the other. Scaling edgeWidth
     * by width / height makes that cut parallel to the diagonal: for 200 x 100 with the default
     * half height, edgeHeight is 50 and edgeWidth 100. A value of 1 puts the cut on top of the
     * diagonal, leaving no area.
     */
    public static Path buildDiagonalStripe(IconParams iconParams, Rect rect) {
        float edgeHeight = rect.height() * .5f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            edgeHeight = rect.height() * paramValues[0];
        }
        float edgeWidth = rect.width() * edgeHeight / rect.height();
        path.moveTo(rect.left, rect.top + edgeHeight);
        path.lineTo(rect.left + edgeWidth, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        return path;
    }

    /**
     * Makes two parts: the rect with its bottom-right corner cut off, and a triangle on the cut
     * whose third point is pulled in from the corner, in a colour derived by ValueMapper with
     * offset -0.2 (null when the colour is null). Relative mode uses a square cut sized from the
     * shorter side (default 25%). Non-relative mode takes 1 - value of the shorter side (default
     * 12.5%) as the cut's height and sets its width with the aspect factors below.
     */
    public static List<PathBuilder> buildFoldedCorner(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        if (iconParams.isRelative()) {
            float foldSize = Math.min(rect.width(), rect.height()) * .25f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                foldSize = Math.min(rect.width(), rect.height()) * paramValues[0];
            }
            ColorValue color = iconParams.getColor();
            PathBuilder shape1 = new PathBuilder();
            Path path1 = new Path();
            path1.moveTo(rect.left, rect.top);
            path1.lineTo(rect.right, rect.top);
            path1.lineTo(rect.right, rect.bottom - foldSize);
            path1.lineTo(rect.right - foldSize, rect.bottom);
            path1.lineTo(rect.left, rect.bottom);
            path1.close();
            shape1.setStyle(iconParams.getStyle());
            shape1.setPath(path1);
            shape1.setColor(color);
            shapes.add(shape1);
            // the fold is drawn in a darker shade
            if (color != null) {
                ColorValue foldColor = ColorFactory.create((byte) 0);
                ValueMapper.mapValue(color, BlendMode.getDefault(), -0.2, foldColor);
                color = foldColor;
            }
            PathBuilder shape2 = new PathBuilder();
            Path path2 = new Path();
            // The inward point lies sin(75°) * √6 / 3 ≈ 0.7887 of the fold size from the corner on
            // each axis: for a fold of 25 it is 19.72 in, past the cut edge's midpoint at 12.5, so
            // the triangle lies over the body.
            path2.moveTo(rect.right - (float) Math.sin(Math.toRadians(75.0)) * foldSize * (float) Math.sqrt(6.0) / 3f,
                    rect.bottom - (float) Math.sin(Math.toRadians(75.0)) * foldSize * (float) Math.sqrt(6.0) / 3f);
            path2.lineTo(rect.right, rect.bottom - foldSize);
            path2.lineTo(rect.right - foldSize, rect.bottom);
            path2.close();
            shape2.setStyle(iconParams.getStyle());
            shape2.setPath(path2);
            shape2.setColor(color);
            shapes.add(shape2);
        } else {
            float foldHeight = Math.min(rect.width(), rect.height()) * .125f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                foldHeight = Math.min(rect.width(), rect.height()) * (1f - paramValues[0]);
            }
            float aspect;
            // A taller-than-wide rect multiplies the height by 1.4286 and sets the width to 0.7 of
            // it; otherwise the width is 1.4286 times the height. For 100 x 80 the cut is 10 high
            // and 14.29 wide; for 80 x 100 it is 14.29 high and 10.0 wide, so the same two lengths
            // swap axes.
            if (rect.height() > rect.width()) {
                foldHeight = (float) (foldHeight * 1.4286);
                aspect = 0.7f;
            } else {
                aspect = 1.4286f;
            }
            PathBuilder shape1 = new PathBuilder();
            Path path1 = new Path();
            path1.moveTo(rect.left, rect.top);
            path1.lineTo(rect.right, rect.top);
            path1.lineTo(rect.right, rect.bottom - foldHeight);
            float foldWidth = aspect * foldHeight;
            path1.lineTo(rect.right - foldWidth, rect.bottom);
            path1.lineTo(rect.left, rect.bottom);
            path1.close();
            ColorValue color = iconParams.getColor();
            shape1.setStyle(iconParams.getStyle());
            shape1.setPath(path1);
            shape1.setColor(color);
            shapes.add(shape1);
            if (color != null) {
                ColorValue foldColor = ColorFactory.create((byte) 0);
                ValueMapper.mapValue(color, BlendMode.getDefault(), -0.2, foldColor);
                color = foldColor;
            }
            PathBuilder shape2 = new PathBuilder();
            Path path2 = new Path();
            // Same inward point as the relative branch, but scaled by the cut's width on x and its
            // height on y.
            path2.moveTo(rect.right - (float) Math.sin(Math.toRadians(75.0)) * foldWidth * (float) Math.sqrt(6.0) / 3f,
                    rect.bottom - (float) Math.sin(Math.toRadians(75.0)) * foldHeight * (float) Math.sqrt(6.0) / 3f);
            path2.lineTo(rect.right, rect.bottom - foldHeight);
            path2.lineTo(rect.right - foldWidth, rect.bottom);
            path2.close();
            shape2.setStyle(iconParams.getStyle());
            shape2.setPath(path2);
            shape2.setColor(color);
            shapes.add(shape2);
        }
        return shapes;
    }

    /**
     * Six points: the top and bottom edges are inset by indentWidth from each side, and the left
     * and right points sit at mid-height. The inset comes from the shorter side in relative mode
     * and from the width otherwise, both defaulting to 25%: for 200 x 100 that is 25 or 50.
     */
    public static Path buildHexagon(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        float indentWidth;

        if (iconParams.isRelative()) {
            indentWidth = Math.min(rect.width(), rect.height()) * .25f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                indentWidth = Math.min(rect.width(), rect.height()) * paramValues[0];
            }
        } else {
            indentWidth =  rect.width() * .25f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                indentWidth = rect.width() * paramValues[0];
            }
        }

        path.moveTo(rect.left + indentWidth,  rect.top);
        path.lineTo(rect.right - indentWidth,  rect.top);
        path.lineTo(rect.right, rect.exactCenterY());
        path.lineTo(rect.right - indentWidth,  rect.bottom);
        path.lineTo(rect.left + indentWidth,  rect.bottom);
        path.lineTo(rect.left, rect.exactCenterY());
        path.close();

        return path;
    }

    /**
     * Puts the right angle at the bottom-left corner, with the long side from top-left to
     * bottom-right; the params are not read.
     */
    public static Path buildRightTriangle(IconParams iconParams, Rect rect) {

        path.moveTo(rect.left,  rect.top);
        path.lineTo(rect.right ,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom);
        path.close();
        return path;
    }

    /**
     * Places the apex on the top edge at value * width from the left (default half), with the base
     * along the bottom; a value of 0 puts the right angle at the left and 1 at the right.
     */
    public static Path buildTriangle(IconParams iconParams, Rect rect) {
        float middleWidth = rect.width() * .5f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            middleWidth = rect.width() * paramValues[0];
        }
        path.moveTo(rect.left + middleWidth,  rect.top);
        path.lineTo(rect.right ,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom);
        path.close();
        return path;
    }

    /**
     * The top edge runs from left + middleWidth to right and the bottom edge from left to right -
     * middleWidth, so both have length width - middleWidth and the sides lean by the same amount,
     * forming a parallelogram. middleWidth comes from the shorter side (default 20%) in relative
     * mode or from the width (default 25%) otherwise. It resets the path itself.
     */
    public static Path buildTrapezoid(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        float middleWidth;
        if (iconParams.isRelative()) {
            middleWidth = Math.min(rect.width(), rect.height()) * .2f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                middleWidth = Math.min(rect.width(), rect.height()) * paramValues[0];
            }
        } else {
            middleWidth = rect.width() * .25f;
            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                middleWidth = rect.width() * paramValues[0];
            }
        }
        path.reset();
        path.moveTo(rect.left + middleWidth,  rect.top);
        path.lineTo(rect.right ,  rect.top);
        path.lineTo(rect.right - middleWidth,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom);
        path.close();
        return path;
    }

    /**
     * Five points: the apex at top centre, two shoulders yOffset = tan(36°) * width / 2 down the
     * sides, and a bottom edge inset by xOffset = (height - yOffset) * tan(18°) on each side. For
     * 100 x 100, yOffset is 36.33 and xOffset 20.69. When yOffset exceeds the height (width above
     * about 2.75 times the height), xOffset turns negative and the bottom points move outside the
     * rect; the params are not read.
     */
    public static Path buildPentagon(IconParams iconParams, Rect rect) {
        float interiorAngle1 = 36f;
        float interiorAngle2 = 18f;
        float yOffset, xOffset, radius;
        radius = rect.width () / 2f;
        yOffset = (float) Math.tan (Math.toRadians (interiorAngle1)) * radius;
        xOffset = (rect.height () - yOffset) * (float) Math.tan (Math.toRadians (interiorAngle2));
        path.moveTo(rect.left + radius,  rect.top);
        path.lineTo(rect.right , rect.top +  yOffset);
        path.lineTo(rect.right - xOffset,  rect.bottom);
        path.lineTo(xOffset + rect.left ,  rect.bottom);
        path.lineTo(rect.left ,  rect.top + yOffset);
        path.close();
        return path;
    }

    /**
     * Eleven fixed points given as fractions of the width and height, measured from the left and
     * top or from the right and bottom; the bottom-right corner is the only point on the bottom
     * edge, and the params are not read.
     */
    public static Path buildLightningBolt(IconParams iconParams, Rect rect) {
        float width = rect.width();
        float height = rect.height();
        path.moveTo(width * 0.4f + rect.left, rect.top);
        path.lineTo(0.6f * width + rect.left, 0.2857f * height + rect.top);
        path.lineTo(0.5167f * width + rect.left, 0.3f * height + rect.top);
        path.lineTo(rect.right - 0.23f * width, rect.bottom - 0.44f * height);
        path.lineTo(rect.right - 0.3448f * width, rect.bottom - 0.4f * height);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(0.4615f * width + rect.left, rect.bottom - 0.3167f * height);
        path.lineTo(0.5455f * width + rect.left, rect.bottom - height * 0.35f);
        path.lineTo(0.25f * width + rect.left, 0.4545f * height + rect.top);
        path.lineTo(width * 0.35f + rect.left, 0.3921f * height + rect.top);
        path.lineTo(rect.left, height * 0.19f + rect.top);
        path.close();
        return path;
    }

    /**
     * Moves to the centre before arcTo, so the arc is joined to it by a line and close() returns
     * there, forming a wedge. Both angles need at least two values and are scaled by SCALE_FACTOR;
     * for angles within 0-360 the sweep (end - start + 360) % 360 is clockwise: defaults 0 and 270
     * sweep 270, and start 270 with end 90 sweeps 180. Equal angles sweep 0, leaving only a line
     * from the centre and back, with no area.
     */
    public static Path buildPie(IconParams iconParams, Rect rect) {
        float startAngle = 0;
        float sweepAngle = 270;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null  && paramValues.length >= 2) {
            if (paramValues[0] != null) startAngle = paramValues[0] * SCALE_FACTOR;
            if (paramValues[1] != null) sweepAngle = paramValues[1] * SCALE_FACTOR;
        }

        // moveto center of oval
        path.moveTo (rect.centerX (), rect.centerY ());
        tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
        path.arcTo(tempRect, startAngle, (sweepAngle - startAngle + 360) % 360);
        path.close();
        return path;
    }

    /**
     * Traces a column edgeLength wide down the left side joined to a bar edgeHeight tall along the
     * bottom. Both come from the shorter side (default half) and need at least two values, the
     * first setting the bar height and the second the column width. For 100 x 80 with values 0.25
     * and 0.5, the bar is 20 tall and the column 40 wide, so the inner corner sits at (left + 40,
     * top + 60).
     */
    public static Path buildLShape(IconParams iconParams, Rect rect) {
        float edgeLength = Math.min(rect.height(), rect.width()) * .5f;
        float edgeHeight = Math.min(rect.height(), rect.width ()) * .5f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 2) {
            if (paramValues[0] != null) edgeHeight = Math.min(rect.height(), rect.width()) * paramValues[0];
            if (paramValues[1] != null) edgeLength = Math.min(rect.height(), rect.width()) * paramValues[1];
        }
        float level = rect.height () - edgeHeight;
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.left + edgeLength, rect.top);
        path.lineTo(rect.left + edgeLength, rect.top + level);
        path.lineTo(rect.right,  rect.top + level);
        path.lineTo(rect.right,  rect.bottom);
        path.lineTo(rect.left,  rect.bottom);
        path.close();
        return path;
    }

    /**
     * Builds three faces with depth indentWidth (default 25% of the shorter side): a front
     * rectangle shifted down and left by the depth, in the base colour; a top face joining its top
     * edge to the rect's top edge, with colour offset 0.2; and a right face joining its right edge
     * to the rect's right edge, with offset -0.2, both derived by ValueMapper. A null base colour
     * leaves all three null. For 100 x 100 the front rectangle spans x 0 to 75 and y 25 to 100
     * within the rect.
     */
    public static List<PathBuilder> buildPentagonArrow(IconParams iconParams, Rect rect) {
        float indentWidth =Math.min(rect.height(), rect.width()) * .25f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            indentWidth =  Math.min(rect.height(), rect.width()) * paramValues[0];
        }
        ColorValue baseColor = iconParams.getColor();
        PathBuilder shape1 = new PathBuilder ();
        Path thisPath1 = new Path();
        thisPath1.addRect(rect.left, rect.top + indentWidth, rect.right - indentWidth,  rect.bottom, Path.Direction.CW);
        shape1.setColor(baseColor);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        shapes.add(shape1);

        ColorValue color;
        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), 0.2, color);
        } else {
            color = baseColor;
        }
        shape1 = new PathBuilder ();
        thisPath1 = new Path();
        thisPath1.moveTo(rect.left + indentWidth, rect.top);
        thisPath1.lineTo(rect.right, rect.top);
        thisPath1.lineTo(rect.right - indentWidth, rect.top + indentWidth );
        thisPath1.lineTo(rect.left, rect.top + indentWidth );
        thisPath1.close();
        shape1.setColor(color);
        shape1.setPath(thisPath1);
        shape1.setStyle(iconParams.getStyle());
        shapes.add(shape1);

        if (baseColor!=null) {
            color = ColorFactory.create((byte) 0);
            ValueMapper.mapValue(baseColor, BlendMode.getDefault(), -0.2, color);
        }
        shape1 = new PathBuilder ();
        thisPath1 = new Path();
        thisPath1.moveTo(rect.right - indentWidth, rect.top + indentWidth );
        thisPath1.lineTo(rect.right, rect.top);
        thisPath1.lineTo(rect.right, rect.bottom - indentWidth);
        thisPath1.lineTo(rect.right - indentWidth, rect.bottom);
        thisPath1.close();
        shape1.setStyle(iconParams.getStyle());
        shape1.setColor(color);
        shape1.setPath(thisPath1);
        shapes.add(shape1);

        return shapes;
    }


    /**
     * The relative flag changes both the measure and the orientation. Relative mode insets the top
     * edge from both sides by middleWidth (default 20% of the shorter side), giving a trapezoid
     * wider at the bottom, while non-relative mode insets the bottom edge instead (default 25% of
     * the width). For 100 x 50 the relative top runs from 10 to 90, and the non-relative bottom
     * from 25 to 75.
     */
    public static Path buildTab(IconParams iconParams, Rect rect) {
        float middleWidth;
        Float[] paramValues = iconParams.getValues();

        if (iconParams.isRelative()) {
            middleWidth = Math.min(rect.width(), rect.height ()) * .2f;

            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
                middleWidth = Math.min(rect.width (), rect.height()) * paramValues[0];
            }
            path.moveTo(rect.left + middleWidth,  rect.top);
            path.lineTo(rect.right - middleWidth ,  rect.top);
            path.lineTo(rect.right,  rect.bottom);
            path.lineTo(rect.left,  rect.bottom);
            path.close();
        } else {
            middleWidth = rect.width() * .25f;

            if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
               middleWidth = rect.width() * paramValues[0];
            }
            path.moveTo(rect.left,  rect.top);
            path.lineTo(rect.right,  rect.top);
            path.lineTo(rect.right - middleWidth,  rect.bottom);
            path.lineTo(rect.left + middleWidth,  rect.bottom);
            path.close();
        }

        return path;
    }

    /**
     * Chains eleven elliptic arcs with arcTo: the first starts the contour, each later one is
     * joined to the previous end by a straight line, and close() seals it. It resets the path
     * itself. The grid is scaled separately on each axis, so a 234 x 117 rect scales by 0.5 and
     * 0.25 before the outline is moved to the rect's top-left.
     */
    public static Path buildBlob(IconParams iconParams, Rect rect) {
        path.reset();

        // outline built from elliptic arcs on a 468 x 468 grid, then scaled to the rect
        tempRect.set(0, 160, 90, 285);
        path.arcTo(tempRect, 120,148);
        tempRect.set(41, 44, 188, 250);
        path.arcTo(tempRect, 172.5f,127.5f);
        tempRect.set(140, 14, 264, 220);
        path.arcTo(tempRect, 218,90);
        tempRect.set(230, 0, 340, 210);
        path.arcTo(tempRect, 219,92);
        tempRect.set(296, 0, 428, 246);
        path.arcTo(tempRect, 232,101);
        tempRect.set(342, 60, 454, 214);
        path.arcTo(tempRect, 293,89);
        tempRect.set(324, 130, 468, 327);
        path.arcTo(tempRect, 319,119);
        tempRect.set(280, 240, 405, 412);
        path.arcTo(tempRect, 1,122);
        tempRect.set(168, 274, 312, 468);
        path.arcTo(tempRect, 16,130);
        tempRect.set(57, 249, 213, 441);
        path.arcTo(tempRect, 56,74);
        tempRect.set(11, 259, 99, 386);
        path.arcTo(tempRect, 84,140);
        path.close();

        matrix.reset();
        matrix.postScale (rect.width() / 468f, rect.height() / 468f); // scale factor
        path.transform (matrix);
        path.offset(rect.left, rect.top);
        return path;
    }

    /**
     * Four cubic curves: two lobes rise from (0, 30) and (100, 30) and meet in a dip at (50, 20),
     * and two lower curves run down to a point at (50, 100). For a 50 x 200 rect the grid is
     * scaled by 0.5 on x and 2 on y before the offset.
     */
    public static Path buildDropShape(IconParams iconParams, Rect rect) {
        // outline on a 100 x 100 grid, scaled to the rect
        path.moveTo(0, 30);
        path.cubicTo(0, -10, 40, 0, 50, 20);
        path.cubicTo(60, 0, 100, -10, 100, 30);
        path.cubicTo(100, 60, 60, 100, 50, 100);
        path.cubicTo(40, 100, 0, 60, 0, 30);
        path.close();
        matrix.reset();
        matrix.postScale (rect.width() / 100f, rect.height() / 100f); // scale factor
        path.transform (matrix);
        path.offset(rect.left, rect.top);
        return path;
    }

    /**
     * Outlines a bar topHeight tall along the top joined to a bar sideWidth wide down the left,
     * with both free ends cut parallel to the diagonal from the top-right to the bottom-left
     * corner; topSlant and sideSlant scale each thickness by the rect's proportions to keep that
     * slope. Both default to a third of the shorter side and need at least two values, the first
     * setting the top bar and the second the side bar. For 150 x 100 with defaults both are 33.33,
     * topSlant is 50 and sideSlant 22.22. It resets the path itself.
     */
    public static Path buildHalfFrame(IconParams iconParams, Rect rect) {
        float sideWidth = Math.min(rect.height(), rect.width()) * .33333f;
        float topHeight = Math.min(rect.height(), rect.width()) * .33333f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 2) {
            if (paramValues[0] != null) topHeight = Math.min(rect.height(), rect.width()) * paramValues[0];
            if (paramValues[1] != null) sideWidth = Math.min(rect.height(), rect.width()) * paramValues[1];
        }
        float topSlant = rect.width() * topHeight / rect.height();
        float sideSlant = rect.height() * sideWidth / rect.width();
        path.reset();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right - topSlant, rect.top + topHeight);
        path.lineTo(rect.left + sideWidth, rect.top + topHeight);
        path.lineTo(rect.left + sideWidth, rect.bottom - sideSlant);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        return path;
    }

    /**
     * The negative sweeps keep each quarter circle inside the rect, and the first arc starts the
     * contour at (right - r, top); the straight edges are the lines arcTo adds from one arc's end
     * to the next arc's start. The default radius is 16% of the shorter side, 16 for 100 x 100; a
     * value of 0.5 on a square makes the arcs meet at the edge midpoints.
     */
    public static Path buildRoundedCorners(IconParams iconParams, Rect rect) {

        float cornerWidth = Math.min(rect.height(), rect.width()) * .16f;
        Float[] paramValues = iconParams.getValues();
        if (paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            cornerWidth = Math.min(rect.height(), rect.width()) * paramValues[0];
        }

        // each corner is cut inwards by a quarter circle centred on the corner
        tempRect.set(rect.right - cornerWidth, rect.top - cornerWidth, rect.right + cornerWidth, rect.top + cornerWidth);
        path.arcTo(tempRect, 180, -90);

        tempRect.set(rect.right - cornerWidth, rect.bottom - cornerWidth, rect.right + cornerWidth, rect.bottom + cornerWidth);
        path.arcTo(tempRect, 270, -90);

        tempRect.set(rect.left - cornerWidth, rect.bottom - cornerWidth, rect.left + cornerWidth, rect.bottom + cornerWidth);
        path.arcTo(tempRect, 0, -90);

        tempRect.set(rect.left - cornerWidth, rect.top - cornerWidth, rect.left + cornerWidth, rect.top + cornerWidth);
        path.arcTo(tempRect, 90, -90);

        path.close();
        return path;
    }

    /**
     * Each arc box runs from rect.left to rect.right + width, so it is centred on rect.right with
     * a horizontal radius equal to the width. The bottom arc runs from (right, bottom) to (left,
     * bottom - cornerWidth) and the top arc from (left, top + cornerWidth) to (right, top), with
     * the line between them forming the left side. The fill part closes back down rect.right,
     * while the open stroke part has no right edge. cornerWidth comes from the shorter side in
     * relative mode or from the height otherwise, both defaulting to 8%.
     */
    public static List<PathBuilder> buildRoundedTop(IconParams iconParams, Rect rect) {
        float cornerWidth;
        Float[] params = iconParams.getValues();
        if (iconParams.isRelative()) {
            if (params == null || params.length < 1 || params[0] == null) {
                cornerWidth = Math.min(rect.width(), rect.height()) * .08f;
            } else {
                cornerWidth = Math.min(rect.width(), rect.height()) * params[0];
            }
        } else {
            if (params == null || params.length < 1 || params[0] == null) {
                cornerWidth = rect.height() * .08f;
            } else {
                if (params[0] == null) cornerWidth = 0;
                else cornerWidth = rect.height() * params[0];
            }
        }
        ColorValue color = iconParams.getColor();
        if (color!=null) {
            PathBuilder shape = new PathBuilder ();
            Path thisPath = new Path();
            tempRect.set(rect.left, rect.bottom - cornerWidth * 2, rect.right * 2 - rect.left, rect.bottom);
            thisPath.arcTo(tempRect, 90,90);
            tempRect.set(rect.left, rect.top, rect.right * 2 - rect.left, rect.top + 2 * cornerWidth);
            thisPath.arcTo(tempRect, 180,90);
            thisPath.close();
            shape.setPath(thisPath);
            shape.setColor(color);
            shapes.add(shape);

        }

        if (iconParams.isStroked()) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath1 = new Path();
            tempRect.set(rect.left, rect.bottom - cornerWidth * 2, rect.right * 2 - rect.left, rect.bottom);
            thisPath1.arcTo(tempRect, 90,90);
            tempRect.set(rect.left, rect.top, rect.right * 2 - rect.left, rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 180,90);
            PathApplier.applyPath(shape1, thisPath1, iconParams);
            shapes.add(shape1);
        }
        return shapes;
    }

    /**
     * Mirror of buildRoundedTop: boxes from rect.left - width to rect.right are centred on
     * rect.left, so the top arc runs from (left, top) to (right, top + cornerWidth) and the bottom
     * arc from (right, bottom - cornerWidth) to (left, bottom). Closing the fill part adds the
     * straight edge down rect.left, which the open stroke part leaves out.
     */
    public static List<PathBuilder> buildRoundedBar(IconParams iconParams, Rect rect) {
        float cornerWidth;
        Float[] params = iconParams.getValues();
        if (iconParams.isRelative()) {
            if (params == null || params.length < 1 || params[0] == null) {
                cornerWidth = Math.min(rect.width (), rect.height()) * .08f;
            } else cornerWidth = Math.min(rect.width (), rect.height()) * params[0];

        } else {
            if (params == null || params.length < 1 || params[0] == null) {
                cornerWidth = rect.height() * .08f;
            } else cornerWidth = rect.height() * params[0];
        }

        ColorValue color = iconParams.getColor();
        if (color!=null) {
            PathBuilder shape = new PathBuilder();
            Path thisPath = new Path();
            tempRect.set(rect.left * 2 - rect.right, rect.top, rect.right, rect.top + 2 * cornerWidth);
            thisPath.arcTo(tempRect, 270, 90);
            tempRect.set(rect.left * 2 - rect.right, rect.bottom - 2 * cornerWidth, rect.right, rect.bottom);
            thisPath.arcTo(tempRect, 0, 90);
            thisPath.close();
            shape.setPath(thisPath);
            shape.setColor(color);
            shapes.add(shape);
        }

        if (iconParams.isStroked()) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath1 = new Path();
            tempRect.set(rect.left * 2 - rect.right, rect.top, rect.right, rect.top + 2 * cornerWidth);
            thisPath1.arcTo(tempRect, 270, 90);
            tempRect.set(rect.left * 2 - rect.right, rect.bottom - 2 * cornerWidth, rect.right, rect.bottom);
            thisPath1.arcTo(tempRect, 0, 90);
            PathApplier.applyPath(shape1, thisPath1, iconParams);
            shapes.add(shape1);
        }
        return shapes;
    }

    /**
     * Mirror image of buildCapsule: the straight back runs down rect.right and the point touches
     * rect.left at top + sidebarHeight, with the same corner clamp and the same split into a
     * closed fill part and an open stroke part. By default the corner is 1/12 of the shorter side
     * (relative) or of the height, and the point sits at half the height; both overrides need at
     * least two values.
     */
    public static List<PathBuilder> buildCross(IconParams iconParams, Rect rect) {
        float sidebarHeight = rect.height() * 0.5f;
        Float[] params = iconParams.getValues();
        float cornerWidth;
        if (iconParams.isRelative()) {
            cornerWidth = Math.min(rect.width(), rect.height()) * 0.08333f;
            if(params != null && params.length >= 2) {
                if (params[0]!=null) cornerWidth = Math.min(rect.width(), rect.height()) * params[0];
                if (params[1]!=null) sidebarHeight = rect.height() * params[1];
            }
        } else {
            cornerWidth = rect.height() * 0.08333f;
            if(params != null && params.length >= 2) {
                if (params[0]!=null) cornerWidth = params[0] * rect.height();
                if (params[1]!=null) sidebarHeight = rect.height() * params[1];
            }
        }
        // Same clamp as buildCapsule: for height 100, a point at 90 and a corner of 8, 16 + 90 >
        // 100, so the corner drops to 5.
        if (2* cornerWidth + (rect.top + sidebarHeight)> rect.bottom) cornerWidth = (rect.height() - sidebarHeight)/2;
        ColorValue color = iconParams.getColor();
        if (color!=null) {
            PathBuilder shape1 = new PathBuilder ();
            Path thisPath2 = new Path();
            // bottom corner
            tempRect.set(rect.exactCenterX(), rect.bottom - 2 * cornerWidth, rect.width ()/2f + rect.right, rect.bottom);
            thisPath2.arcTo(tempRect, 90,90);
            // middle point, lower half
            tempRect.set(rect.left - rect.width ()/2f, rect.top + sidebarHeight, rect.exactCenterX(), rect.top + sidebarHeight + 2 * cornerWidth);
            thisPath2.arcTo(tempRect, 0,-90);
            // middle point, upper half
            tempRect.set(rect.left - rect.width ()/2f, rect.top + sidebarHeight - 2 * cornerWidth, rect.exactCenterX(), rect.top + sidebarHeight);
            thisPath2.arcTo(tempRect, 90,-90);
            // top corner
            tempRect.set(rect.exactCenterX(), rect.top , rect.width ()/2f + rect.right, rect.top + 2 * cornerWidth);
            thisPath2.arcTo(tempRect, 180,90);
            thisPath2.close();
            shape1.setPath(thisPath2);
            shape1.setColor(color);
            shapes.add(shape1);
        }
        if (iconParams.isStroked()) {
            PathBuilder shape2= new PathBuilder();
            Path thisPath2 = new Path();
            tempRect.set(rect.exactCenterX(), rect.bottom - 2 * cornerWidth, rect.width ()/2f + rect.right, rect.bottom);
            thisPath2.arcTo(tempRect, 90,90);
            tempRect.set(rect.left - rect.width ()/2f, rect.top + sidebarHeight, rect.exactCenterX(), rect.top + sidebarHeight + 2 * cornerWidth);
            thisPath2.arcTo(tempRect, 0,-90);
            tempRect.set(rect.left - rect.width ()/2f, rect.top + sidebarHeight - 2 * cornerWidth, rect.exactCenterX(), rect.top + sidebarHeight);
            thisPath2.arcTo(tempRect, 90,-90);
            tempRect.set(rect.exactCenterX(), rect.top , rect.width ()/2f + rect.right, rect.top + 2 * cornerWidth);
            thisPath2.arcTo(tempRect, 180,90);
            PathApplier.applyPath(shape2, thisPath2, iconParams);
            shapes.add(shape2);
        }
        return shapes;
    }

    /**
     * The fill part, added only with a colour, is a wedge from the centre as in buildPie; the
     * stroke part is only the arc, with no radii, and has its style set but no colour. Relative
     * mode needs two values scaled by SCALE_FACTOR. Non-relative mode divides each value by 3,
     * treats a missing one as 0 and adds 360 to negatives, so -90 becomes 330 degrees. The default
     * start 270 and end 0 sweep (0 - 270 + 360) % 360 = 90, the quarter from the top to the right.
     */
    public static List<PathBuilder> buildPieWedge(IconParams iconParams, Rect rect) {
        Float[] paramValues = iconParams.getValues();
        boolean relative = iconParams.isRelative();
        float startAngle = 270;
        float sweepAngle = 0;
        if (relative) {
            if (paramValues != null && paramValues.length >= 2) {
                if (paramValues[0] != null) startAngle = paramValues[0] * SCALE_FACTOR;
                if (paramValues[1] != null) sweepAngle = paramValues[1] * SCALE_FACTOR;
            }
        } else{
            if (paramValues != null && paramValues.length >= 1) {
                if (paramValues[0] != null) startAngle = paramValues[0] / 3f;
                else startAngle = 0;
                if (paramValues.length >= 2 && paramValues[1] != null) sweepAngle = paramValues[1] / 3f;
                else sweepAngle = 0;
            } else {
                sweepAngle = 0;
            }
            if (startAngle < 0f) startAngle = startAngle + 360;
            if (sweepAngle < 0f) sweepAngle = sweepAngle + 360;
        }

        ColorValue color = iconParams.getColor();
        new PathBuilder();
        new Path();
        if (color!=null) {
            PathBuilder shape1= new PathBuilder();
            Path path1 = new Path();
            path1.moveTo(rect.exactCenterX(), rect.exactCenterY());
            tempRect.set(rect.left, rect.top, rect.right, rect.bottom );
            path1.arcTo(tempRect, startAngle, (sweepAngle - startAngle + 360) % 360);
            path1.close();
            shape1.setPath(path1);
            shape1.setColor(color);
            shapes.add(shape1);
        }
        if (iconParams.isStroked()) {
            PathBuilder shape2= new PathBuilder();
            Path path2 = new Path();
            tempRect.set(rect.left, rect.top, rect.right, rect.bottom );
            path2.arcTo(tempRect, startAngle, (sweepAngle - startAngle + 360) % 360);
            shape2.setPath(path2);
            shape2.setStyle(iconParams.getStyle());
            shapes.add(shape2);
        }

        return shapes;
    }

    /**
     * Starts at the right end of the mid line and sweeps 270 degrees clockwise round the ellipse
     * to the top centre, then two quadratic curves close the top-right quarter. By default they
     * reach the top-right corner, filling that quarter out square. A value v pulls that point in
     * to v times the half-size from the centre: for a 100 x 100 rect at the origin and v = 0.5,
     * the first curve ends at (75, 25) via (62.5, 0) and the second at (100, 50) via (100, 37.5).
     * centerX() and centerY() return ints.
     */
    public static Path buildHalfDisc(IconParams iconParams, Rect rect) {
        float startAngle = 0;
        float rightRadiusX;
        float rightRadiusY;
        Float[] paramValues = iconParams.getValues();
        if(paramValues != null && paramValues.length >= 1 && paramValues[0] != null) {
            rightRadiusX =  paramValues[0] * (rect.width()/2f);
            rightRadiusY =  paramValues[0] * (rect.height()/2f);
        } else {
            rightRadiusX =rect.width()/2f;
            rightRadiusY =rect.height()/2f;
        }
        path.moveTo(rect.right, rect.centerY());
        tempRect.set(rect.left, rect.top, rect.right, rect.bottom );
        path.arcTo(tempRect, startAngle, 360 - 90);
        path.quadTo(rightRadiusX/2 + rect.centerX(), rect.top, rect.centerX() + rightRadiusX, rect.centerY() - rightRadiusY);
        path.quadTo(rect.right, rect.centerY() - rightRadiusY/2, rect.right, rect.centerY());
        path.close();

        return path;
    }

    /**
     * Outlines a shape with corners of radius indentHeight set indentHeight in from each side, so
     * the long sides run at right - indentHeight and left + indentHeight. Each side has a pointed
     * tip made of two quarter circles centred on rect.right or rect.left that meet at the edge at
     * mid-height. The radius comes from the shorter side, default 8%: 4 for 200 x 50. The fill
     * part is added only with a colour, and the stroke part only when stroked.
     */
    public static List<PathBuilder> buildRibbon(IconParams iconParams, Rect rect) {
        float indentHeight = Math.min(rect.height(), rect.width()) * .08f;
        Float[] paramValues = iconParams.getValues();
        if(paramValues != null && paramValues.length >= 1 && paramValues[0] != null)  indentHeight = Math.min(rect.height(), rect.width()) * paramValues[0];
        ColorValue color = iconParams.getColor();
        if (color!=null) {
        PathBuilder shape1 = new PathBuilder ();
        Path thisPath2 = new Path();
        // top right corner
        tempRect.set(rect.right - 3 * indentHeight, rect.top, rect.right - indentHeight, rect.top + 2 * indentHeight);
        thisPath2.arcTo(tempRect, 270, 90);
        // right notch, upper half
        tempRect.set(rect.right - indentHeight, rect.exactCenterY() - 2 * indentHeight, rect.right + indentHeight, rect.exactCenterY());
        thisPath2.arcTo(tempRect, 180, -90);
        // right notch, lower half
        tempRect.set(rect.right - indentHeight, rect.exactCenterY(), rect.right + indentHeight, rect.exactCenterY() + 2 * indentHeight);
        thisPath2.arcTo(tempRect, 270, -90);
        // bottom right corner
        tempRect.set(rect.right - 3 * indentHeight , rect.bottom - 2 * indentHeight, rect.right - indentHeight, rect.bottom);
        thisPath2.arcTo(tempRect, 0, 90);
        // bottom left corner
        tempRect.set(rect.left + indentHeight , rect.bottom - 2 * indentHeight, rect.left + 3 * indentHeight, rect.bottom);
        thisPath2.arcTo(tempRect, 90, 90);
        // left notch, lower half
        tempRect.set(rect.left - indentHeight, rect.exactCenterY() , rect.left + indentHeight, rect.exactCenterY() + 2 * indentHeight);
        thisPath2.arcTo(tempRect, 0,-90);
        // left notch, upper half
        tempRect.set(rect.left - indentHeight, rect.exactCenterY() - 2 * indentHeight, rect.left + indentHeight, rect.exactCenterY());
        thisPath2.arcTo(tempRect, 90,-90);
        // top left corner
        tempRect.set(rect.left + indentHeight, rect.top, rect.left + 3 * indentHeight, rect.top + 2 * indentHeight);
        thisPath2.arcTo(tempRect, 180, 90);

            thisPath2.close();
        shape1.setPath(thisPath2);
        shape1.setColor(color);
        shapes.add(shape1);
        }

        if (iconParams.isStroked()) {

            PathBuilder shape2 = new PathBuilder ();

            // the outline is drawn as two open strokes, leaving the top and bottom edges' ends unjoined
            Path thisPath2 = new Path();
            // The right run starts at (right - 2 * indentHeight, top), where the top-right arc
            // begins, and ends at (right - 2 * indentHeight, bottom); the left run goes from (left
            // + 2 * indentHeight, bottom) to (left + 2 * indentHeight, top). The straight top and
            // bottom edges between those points are not part of the stroke.
            thisPath2.moveTo(rect.right- 2 * indentHeight,  rect.top);
            tempRect.set(rect.right - 3 * indentHeight, rect.top, rect.right - indentHeight, rect.top + 2 * indentHeight);
            thisPath2.arcTo(tempRect, 270, 90);
            tempRect.set(rect.right - indentHeight, rect.exactCenterY() - 2 * indentHeight, rect.right + indentHeight, rect.exactCenterY());
            thisPath2.arcTo(tempRect, 180, -90);

            tempRect.set(rect.right - indentHeight, rect.exactCenterY(), rect.right + indentHeight, rect.exactCenterY() + 2 * indentHeight);
            thisPath2.arcTo(tempRect, 270, -90);
            tempRect.set(rect.right - 3 * indentHeight , rect.bottom - 2 * indentHeight, rect.right - indentHeight, rect.bottom);
            thisPath2.arcTo(tempRect, 0, 90);

            thisPath2.moveTo(rect.left + 2 * indentHeight, rect.bottom);
            tempRect.set(rect.left + indentHeight , rect.bottom - 2 * indentHeight, rect.left + 3 * indentHeight, rect.bottom);
            thisPath2.arcTo(tempRect, 90, 90);

            tempRect.set(rect.left - indentHeight, rect.exactCenterY() , rect.left + indentHeight, rect.exactCenterY() + 2 * indentHeight);
            thisPath2.arcTo(tempRect, 0,-90);
            tempRect.set(rect.left - indentHeight, rect.exactCenterY() - 2 * indentHeight, rect.left + indentHeight, rect.exactCenterY());
            thisPath2.arcTo(tempRect, 90,-90);
            tempRect.set(rect.left + indentHeight, rect.top, rect.left + 3 * indentHeight, rect.top + 2 * indentHeight);
            thisPath2.arcTo(tempRect, 180, 90);

            PathApplier.applyPath(shape2, thisPath2, iconParams);
            shapes.add(shape2);
        }


        return shapes;
    }
}
