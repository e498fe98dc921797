/*
 * Traces the Android Path outlines of several decorated icon shapes and returns each shape as a
 * list of PathBuilder parts. In several shapes the main pieces carry the icon's fill and smaller
 * pieces carry a shade derived from it. buildShapes empties the shared static shapes list and
 * dispatches on the icon's numeric shape type to one builder. That builder reads the adjust values
 * from IconParams, turns them into pixel offsets (with separate rules for the new and old adjust
 * formats), draws the paths, appends builders to that same list and returns it. The split and fold
 * builders draw in a square whose side is the smaller bound, place their curved edges with
 * cubicPoint and controlPoints, and map the square onto the bounds with the shared scaleMatrix.
 * Because shapes, tempRect and scaleMatrix are static and reused, each buildShapes call clears and
 * refills the same list object that earlier calls returned.
 */
package app.shape2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ads.math.MathUtil;

import arrow.PathBuilder;

import app.shape.ScaleRounder;

import app.shape.path.PlusLineHelper;
import app.shape.path.ListAppender;
import app.shape.path.PathApplier;
import app.shape.path.ValueMapper;

import app.color.ColorValue;

import app.color.BlendMode;

import icon.IconParams;

public class ShapeFactory {
    /**
     * Scratch oval for the arcTo calls in the corner, cross, notch and cup builders. Each use
     * calls set first, and arcTo adds the arc to the path as it runs, so the rect can be reset
     * right after and old contents never matter.
     */
    public static RectF tempRect = new RectF();
    /**
     * Reset and reloaded by the split and fold builders before each use; it stretches their square
     * working space onto the real bounds.
     */
    public static Matrix scaleMatrix = new Matrix();
    /**
     * Amount handed to ValueMapper.mapValue when a shade fill is derived from a type-0 main fill
     * colour.
     */
    public static final float SHADOW_SPREAD = -0.3f;
    /**
     * Fallback colour int put on a shade fill when the icon's fill colour is null or is not of
     * colour type 0.
     */
    public static final int NO_COLOR = -1890233003;

    /**
     * Shared output list. buildShapes clears it before dispatching; every builder appends to it
     * and returns this same object, so a list returned earlier is emptied and refilled by the next
     * buildShapes call, and a builder called directly appends after whatever is already in it.
     */
    public static List<PathBuilder> shapes = new ArrayList<>(2);

    /**
     * Tag shape (type 244): one outline with the icon fill plus a small shade piece. Only the new
     * adjust format is handled; for the old format it returns null before touching shapes.
     */
    public static List<PathBuilder> buildTagShape(IconParams iconParams, Rect iconBounds) {
        Float[] params = iconParams.getAdjustValues();
        int unit;
        // min is the shorter side and unit the height; anchorAngle scales against min, while
        // anchor and anchorR scale against the height.
        int min = Math.min(iconBounds.width(), iconBounds.height());
        unit = iconBounds.height();
        // Unlike the other builders, which fall back to default offsets for the old format, this
        // one gives up, so a caller can get null here even for a known shape type.
        if (!iconParams.isNewAdjustFormat()) {
            return null;
        }
        int anchor;
        int anchorAngle, tagHeight;
        int anchorAngleHalf;
        int anchorR;
        int s = unit;
            // Fallback when there are not exactly three values. Example for 120x96 bounds: anchor
            // 48, anchorAngle 48, anchorAngleHalf round(20.0004)=20, anchorR round(16.0003)=16,
            // tagHeight 96-16=80.
            if (params == null || params.length != 3) {
                anchor = Math.round(unit * 0.5f);
                anchorAngle = Math.round(min * 0.5f);
                anchorAngleHalf = Math.round(iconBounds.width() * 0.16667f);
                anchorR = Math.round(unit * 0.16667f);
                tagHeight = s - anchorR;
            } else {
                // params[2] is used twice, scaled once by the width for anchorAngleHalf and once
                // by the height for anchorR.
                anchor = ScaleRounder.scaleRound(params[0], unit);
                anchorAngle = ScaleRounder.scaleRound(params[1], min);
                anchorAngleHalf = ScaleRounder.scaleRound(params[2], iconBounds.width());
                anchorR = ScaleRounder.scaleRound(params[2], unit);
                // tagHeight is the height left after reserving anchorR; it sets the vertical span
                // of the tag's end points.
                tagHeight = s - anchorR;
            }

            PathBuilder topShape = (new PathBuilder());
            // Style is copied onto the builder before its path and fill are set.
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, topShape);
            }
            Path path = new Path();
            // Starts at the left edge halfway down tagHeight; tagHeight/2 is integer division, so
            // 81 gives 40.
            path.moveTo(iconBounds.left, iconBounds.top + (tagHeight / 2));
            path.lineTo(iconBounds.left + anchorAngle, iconBounds.top);
            int anchorCuts = iconBounds.left + anchorAngle;
            int anchorAngleSmall = iconBounds.top;
            // Vertical gap above the centre band, (tagHeight - anchor)/2 with integer division;
            // with the example numbers (80-48)/2=16. It goes negative if anchor exceeds tagHeight,
            // which moves these points above the top.
            int anchorCutsStart = (tagHeight - anchor) / 2;
            path.lineTo(anchorCuts, anchorAngleSmall + anchorCutsStart);
            path.lineTo(iconBounds.centerX(), iconBounds.top + anchorCutsStart);
            // Two stacked ovals centred on centerX, each anchorAngleHalf/2 wide and anchorR/2
            // tall, form an S: the first sweeps +180 from the top point and bulges right, the
            // second sweeps -180 and bulges left. Example: anchorAngleHalf 20 gives x from
            // centerX-5 to centerX+5; anchorR 16 gives ovals 8 tall at top+16..24 and top+24..32.
            path.arcTo(new RectF(iconBounds.centerX() - (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart, iconBounds.centerX() + (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + (anchorR / 2)), 270, 180);
            path.arcTo(new RectF(iconBounds.centerX() - (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + (anchorR / 2), iconBounds.centerX() + (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + anchorR), 270, -180);
            // Right half mirrors the left: back edge of the band, then out to the arrow tip at the
            // right edge and back.
            path.lineTo(iconBounds.right - anchorAngle, iconBounds.bottom - anchorCutsStart - anchor);
            path.lineTo(iconBounds.right - anchorAngle, iconBounds.bottom - tagHeight);
            path.lineTo(iconBounds.right, iconBounds.bottom - (tagHeight / 2));
            path.lineTo(iconBounds.right - anchorAngle, iconBounds.bottom);
            path.lineTo(iconBounds.right - anchorAngle, iconBounds.bottom - anchorCutsStart);
            // Quarter arc rounding the lower end of the band before the outline returns along the
            // band's lower edge to the left arrow.
            path.arcTo(new RectF(iconBounds.centerX() - (anchorAngleHalf / 4), iconBounds.bottom - anchorCutsStart - (anchorR / 2), iconBounds.centerX() + (anchorAngleHalf / 4), iconBounds.bottom - anchorCutsStart), 90, 90);
            path.lineTo(iconBounds.centerX() - (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + anchor);
            path.lineTo(iconBounds.left + anchorAngle, iconBounds.top + anchorCutsStart + anchor);
            path.lineTo(iconBounds.left + anchorAngle, iconBounds.top + tagHeight);


            path.close();
            topShape.setPath(path);

            // The outline takes the icon's own fill colour unchanged.
            topShape.setFillColor(iconParams.getFillColor());

            // The builder returned by ListAppender.appendItem is the one styled and given the
            // shade path below; it is added to shapes at the end.
            PathBuilder topShapeInOutList = ListAppender.appendItem(shapes, topShape);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, topShapeInOutList);
        }

            // The path is empty, so Android's arcTo moves to the arc's start point first; the
            // result is the lower half-oval of the S, closed by its chord, using the same oval as
            // the second arc of the outline.
            Path leftShadow = new Path();
            leftShadow.arcTo(new RectF(iconBounds.centerX() - (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + (anchorR / 2), iconBounds.centerX() + (anchorAngleHalf / 4), iconBounds.top + anchorCutsStart + anchorR), 270, -180);
            leftShadow.close();
            // Fresh colour object of type 0 that mapValue writes into, or that gets the fallback
            // colour.
            ColorValue shaderColor = new ColorValue();
            shaderColor.setColorType((byte) 0);
            ColorValue iconMainColor = iconParams.getFillColor();
            // Only a non-null fill of colour type 0 gets a derived shade; any other fill, null
            // included, gets NO_COLOR.
            if (iconMainColor != null && iconMainColor.getColorType() == 0) {
                ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shaderColor);
            } else {
                shaderColor.setColor(NO_COLOR);
            }
            topShapeInOutList.setFillColor(shaderColor);
            topShapeInOutList.setPath(leftShadow);
            shapes.add(topShapeInOutList);

            // Returns the shared list, not a copy.
            return shapes;

    }

    // Point at parameter t on the cubic Bezier curve through the given start, control and end points.
    public static PointF cubicPoint(float startX, float startY, float controlX, float controlY,
                                    float control2X, float control2Y, float endX, float endY, float t) {
        // Bernstein weights of a cubic; at t=0.5 they are 0.125, 0.375, 0.375, 0.125, so the
        // result is 0.125*start + 0.375*(control + control2) + 0.125*end. t=0 returns start and
        // t=1 returns end.
        PointF result = new PointF();
        result.x = startX * ((1 - t) * (1 - t) * (1 - t));
        result.y = ((1 - t) * (1 - t) * (1 - t)) * startY;
        result.x += controlX * (3 * t * (1 - t) * (1 - t));
        result.y += (3 * t * (1 - t) * (1 - t)) * controlY;
        result.x += control2X * (3 * t * t * (1 - t));
        result.y += (3 * t * t * (1 - t)) * control2Y;
        result.x += endX * (t * t * t);
        result.y += (t * t * t) * endY;
        return result;
    }

    // Control points of a cubic from (startX, startY) to (halfX, halfY) passing through (endX, endY) at t;
    // null if they cannot be solved.
    public static List<PointF> controlPoints(float startX, float startY, float halfX, float halfY,
                                             float endX, float endY, float t) {
        // t within 1e-5 of 0 or 1 cannot be solved: at t=1 ratioRS divides by zero, and at t=0 the
        // divisor r + 3*endScale is 0.
        if (t < 0.00001f || 1.0 - t < 0.00001f) {
            return null;
        }

        List<PointF> result = new ArrayList<>(2);
        PointF resultP0 = new PointF();
        PointF resultP1 = new PointF();
        result.add(0, resultP0);
        result.add(1, resultP1);

        // Bernstein weights at t: r for the first control point, s for the second, startScale and
        // endScale for the end points.
        float r = 3 * t * (1 - t) * (1 - t);
        float s = 3 * t * t * (1 - t);
        float startScale = (1 - t) * (1 - t) * (1 - t);
        float endScale = t * t * t;
        // Ties the two unknowns together: the first control point is start plus a shift d, the
        // second is (halfX, halfY) plus ratioRS*d. This leaves one unknown per axis, solved from
        // the through-point.
        float ratioRS = t / (1 - t);

        // Substituting the tie gives s*ratioRS = 3*t^3 = 3*endScale, so d is multiplied by r +
        // 3*endScale. At t=0.5 that is 0.375 + 0.375 = 0.75.
        float commonDivisor = 3 * endScale + r;
        float x;
        // Residual: how far the curve with both control points sitting on the end points misses
        // the target x at t.
        x = (endX - startScale * startX - r * startX - s * halfX - endScale * halfX);
        if (commonDivisor < 0.00001f) {
            return null;
        }

        // Example controlPoints(0, 0, l, 0, l/2, i, 0.5): the x residual is l/2 - 0.375l - 0.125l
        // = 0, so P0.x=0 and P1.x=l; the y residual is i, so d=i/0.75 and both y values are 4i/3.
        resultP0.x = startX + x / commonDivisor;
        resultP1.x = halfX + ratioRS * x / commonDivisor;

        // Same solve for y with the same divisor, since the weights depend only on t.
        x = (endY - startScale * startY - r * startY - s * halfY - endScale * halfY);
        if (commonDivisor < 0.00001f) {
            return null;
        }

        resultP0.y = startY + x / commonDivisor;
        resultP1.y = halfY + ratioRS * x / commonDivisor;


        return result;
    }

    public static List<PointF> smoothControlPoints(float halfXPlus, float halfYPlus,
                                                   float halfXMinus, float halfYMinus,
                                                   float crossX, float crossY, float startX, float startY) {
        // Returns two new points built from four input points per axis; the first is a fixed
        // weighted sum, the second comes from MathUtil.solveLinear.
        List<PointF> result = new ArrayList<>(2);
        PointF resultP0 = new PointF();
        PointF resultP1 = new PointF();
        result.add(0, resultP0);
        result.add(1, resultP1);

        // Weights -5, 18, -9, 2 over 6 sum to 1. Example: halfXMinus=1 and the rest 0 gives 18/6 =
        // 3.
        resultP0.x = -5 * halfXPlus + 18 * halfXMinus - 9 * crossX + 2 * startX;
        resultP0.x /= 6;

        resultP0.y = -5 * halfYPlus + 18 * halfYMinus - 9 * crossY + 2 * startY;
        resultP0.y /= 6;


        // Both axes pass the start coordinate, 5, the weighted sum of the other three points and 6
        // to MathUtil.solveLinear.
        resultP1.x = MathUtil.solveLinear(startX, 5, 2 * halfXPlus - 9 * halfXMinus + 18 * crossX, 6);
        resultP1.y = MathUtil.solveLinear(startY, 5, 2 * halfYPlus - 9 * halfYMinus + 18 * crossY, 6);

        return result;

    }

    /**
     * Bracket shape (type 188): one band whose top and bottom edges are two S-waves each. The band
     * is shifted sideways by hOffsetPx, and the finished path is handed to PathApplier.
     */
    public static List<PathBuilder> buildBracketShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();
        int w = iconBounds.width();
        int s = iconBounds.height();
        int vOffsetPx;
        int hOffsetPx;
        // New format needs exactly two values; otherwise vOffsetPx falls back to an eighth of the
        // height and there is no shift.
        if (iconParams.isNewAdjustFormat()) {
            if (params == null || params.length != 2) {
                vOffsetPx = Math.round(s * 0.125f);
                hOffsetPx = 0;
            } else {
                vOffsetPx = ScaleRounder.scaleRound(params[0], s);
                hOffsetPx = ScaleRounder.scaleRound(params[1], w);
            }
        } else {
            // Old format treats each value as optional. params[1] is centred on 0.5, so 0.5 means
            // no shift; for example width 100 and params[1]=0.6 give hOffsetPx = round(10.0) = 10.
            if (params == null || params.length < 1) {
                vOffsetPx = Math.round(s * 0.125f);
                hOffsetPx = 0;
            } else {
                if (params[0] != null) {
                    vOffsetPx = ScaleRounder.scaleRound(params[0], s);
                } else {
                    vOffsetPx = Math.round(s * 0.125f);
                }

                if (params.length < 2 || params[1] == null) {
                    hOffsetPx = 0;
                } else {
                    hOffsetPx = Math.round(w * (params[1] - 0.5f));
                }
            }
        }

        // The int expression is divided before it becomes a float, so halves are dropped. Example:
        // width 100 and hOffsetPx 10 give (100-20)/2 = 40, and width 101 gives 40 as well.
        float lineWidth = (w - Math.abs(hOffsetPx * 2)) / 2;

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }

        Path leftPath = new Path();
        // The sign of the shift picks the side the top wave starts from. Zero and negative shifts
        // take the else branch, and abs above makes their lineWidth the same as for the positive
        // shift.
        if (hOffsetPx > 0) {
            leftPath.moveTo(iconBounds.left, iconBounds.top + vOffsetPx);
            // Each cubic spans lineWidth, with control points at one and two thirds across, pulled
            // about 3.33*vOffsetPx above and below the edge line, giving one S-wave per segment.
            // With vOffsetPx 12 the control y values are about top-28 and top+52.
            leftPath.cubicTo(iconBounds.left + 0.3333f * lineWidth, iconBounds.top + vOffsetPx - 3.333f * vOffsetPx, iconBounds.left + 0.6667f * lineWidth, iconBounds.top + vOffsetPx + 3.333f * vOffsetPx, iconBounds.left + lineWidth, iconBounds.top + vOffsetPx);
            leftPath.cubicTo(iconBounds.left + 1.3333f * lineWidth, iconBounds.top + vOffsetPx - 3.333f * vOffsetPx, iconBounds.left + 1.6667f * lineWidth, iconBounds.top + vOffsetPx + 3.333f * vOffsetPx, iconBounds.left + 2 * lineWidth, iconBounds.top + vOffsetPx);

            // Straight edge down to the bottom-right corner of the band.
            leftPath.lineTo(iconBounds.right, iconBounds.bottom - vOffsetPx);
            // Bottom waves run right to left with the above/below order swapped. For width 100 and
            // shift 10 the top covers left..left+80 and the bottom right..left+20, so the band
            // leans by twice the shift.
            leftPath.cubicTo(iconBounds.right - 0.3333f * lineWidth, iconBounds.bottom - vOffsetPx + 3.333f * vOffsetPx, iconBounds.right - 0.6667f * lineWidth, iconBounds.bottom - vOffsetPx - 3.333f * vOffsetPx, iconBounds.right - lineWidth, iconBounds.bottom - vOffsetPx);
            leftPath.cubicTo(iconBounds.right - 1.3333f * lineWidth, iconBounds.bottom - vOffsetPx + 3.333f * vOffsetPx, iconBounds.right - 1.6667f * lineWidth, iconBounds.bottom - vOffsetPx - 3.333f * vOffsetPx, iconBounds.right - 2 * lineWidth, iconBounds.bottom - vOffsetPx);
            leftPath.close();
        } else {
            // Mirror of the branch above: the top wave ends at the right edge and the bottom wave
            // ends at the left edge.
            leftPath.moveTo(iconBounds.right - 2 * lineWidth, iconBounds.top + vOffsetPx);
            leftPath.cubicTo(iconBounds.right - 1.6667f * lineWidth, iconBounds.top + vOffsetPx - 3.333f * vOffsetPx, iconBounds.right - 1.3333f * lineWidth, iconBounds.top + vOffsetPx + 3.333f * vOffsetPx, iconBounds.right - lineWidth, iconBounds.top + vOffsetPx);
            leftPath.cubicTo(iconBounds.right - 0.6667f * lineWidth, iconBounds.top + vOffsetPx - 3.333f * vOffsetPx, iconBounds.right - 0.3333f * lineWidth, iconBounds.top + vOffsetPx + 3.333f * vOffsetPx, iconBounds.right, iconBounds.top + vOffsetPx);

            leftPath.lineTo(iconBounds.left + 2 * lineWidth, iconBounds.bottom - vOffsetPx);
            leftPath.cubicTo(iconBounds.left + 1.6667f * lineWidth, iconBounds.bottom - vOffsetPx + 3.333f * vOffsetPx, iconBounds.left + 1.3333f * lineWidth, iconBounds.bottom - vOffsetPx - 3.333f * vOffsetPx, iconBounds.left + lineWidth, iconBounds.bottom - vOffsetPx);
            leftPath.cubicTo(iconBounds.left + 0.6667f * lineWidth, iconBounds.bottom - vOffsetPx + 3.333f * vOffsetPx, iconBounds.left + 0.3333f * lineWidth, iconBounds.bottom - vOffsetPx - 3.333f * vOffsetPx, iconBounds.left, iconBounds.bottom - vOffsetPx);
            leftPath.close();
        }

        // Path and params go to PathApplier.applyPath instead of setting path and fill on the
        // builder here.
        PathApplier.applyPath(leftShape, leftPath, iconParams);
        shapes.add(leftShape);

        return shapes;
    }

    /**
     * Split shape (type 107). It is drawn in an l-by-l square, l being the shorter side, then
     * scaled and moved onto the bounds. It gives one piece when outerOffset is at least
     * innerOffset, and otherwise an inner piece and an outer piece.
     */
    public static List<PathBuilder> buildSplitShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        float mapper;
        int innerOffset;
        int outerOffset;

        float l = Math.min(iconBounds.width(), iconBounds.height());
        if (iconParams.isNewAdjustFormat()) {
            // Fallback for the new format without exactly three values: innerOffset l/4,
            // outerOffset l/8 (the second assignment), mapper 0.25.
            if (params == null || params.length != 3) {
                innerOffset = Math.round(l * 0.25f);
                outerOffset = Math.round(l * 0.5f / 2f);
                outerOffset = Math.round(l * 0.125f);
                mapper = 0.25f;
            } else {
                // Writes back into the params array, keeping params[2] at least params[0]-0.2.
                // Example: params[0]=0.5 and params[2]=0.2 raise params[2] to 0.3.
                if (params[0] - params[2] > 0.2f) {
                    params[2] = params[0] - 0.2f;
                }
                // Capping params[1] at 0.75 keeps mapper = 0.5 - params[1]/2 at 0.125 or more.
                // Example: params[1]=0.5 gives mapper 0.25.
                if (params[1] > 0.75f) {
                    params[1] = 0.75f;
                }
                mapper = 0.5f - params[1] / 2;
                innerOffset = ScaleRounder.scaleRound(params[0], l);
                outerOffset = Math.round(l * params[1] * 0.5f);
                // The second assignment is the one that takes effect: outerOffset comes from
                // params[2].
                outerOffset = ScaleRounder.scaleRound(params[2], l);
            }
        } else {
            // Old format: params[0] is used directly as mapper, params[1] scales to innerOffset,
            // and params[2] gives outerOffset = l*(1 - params[2]); each is optional.
            if (params == null || params.length < 1) {
                innerOffset = Math.round(l * 0.25f);
                outerOffset = Math.round(l * 0.5f / 2f);
                outerOffset = Math.round(l * 0.125f);
                mapper = 0.25f;
            } else {
                if (params[0] != null) {
                    mapper = params[0];
                    outerOffset = Math.round(l * (0.5f - params[0]));
                } else {
                    outerOffset = Math.round(l * 0.25f);
                    mapper = 0.25f;
                }

                if (params.length < 2 || params[1] == null) {
                    innerOffset = Math.round(l * 0.25f);
                } else {
                    innerOffset = ScaleRounder.scaleRound(params[1], l);
                }

                if (params.length < 3 || params[2] == null) {
                    outerOffset = Math.round(l * 0.125f);
                } else {
                    outerOffset = Math.round(l * (1 - params[2]));
                }
            }
        }

        // Scales x by width/l and y by height/l, so one factor is always 1. Example: 200x100
        // bounds give l=100 and scale (2, 1).
        scaleMatrix.reset();
        scaleMatrix.postScale((float) iconBounds.width() / l, (float) iconBounds.height() / l);

        // Picks the layout. With defaults and l=100, innerOffset is 25 and outerOffset is
        // round(12.5)=13, so the two-piece branch runs.
        if (outerOffset >= innerOffset) {
            List<PointF> bottomCurveControlPoints;
            // Per the controlPoints example this gives (0, 4i/3) and (l, 4i/3). The cubicTo below
            // pulls their x halfway toward l/2 (l/4 and 3l/4), and the curve still passes through
            // (l/2, innerOffset): at t=0.5, x = 0.375*25 + 0.375*75 + 0.125*100 = 50 for l=100.
            bottomCurveControlPoints = controlPoints(0, 0, l, 0, l * 0.5f, innerOffset, 0.5f);

            PathBuilder splitShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, splitShape);
            }
            Path path = new Path();
            path.moveTo(0, 0);

            //top side
            path.cubicTo(((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2), bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2), bottomCurveControlPoints.get(1).y, l, 0);
            //right side
            path.lineTo(l - l * 0.125f, l * 0.5f);
            // After the inward notch at (7l/8, l/2) the right side drops to the bottom curve's
            // right end.
            path.lineTo(l, l - innerOffset);
            //bottom side
            path.cubicTo(((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2), bottomCurveControlPoints.get(1).y + l - innerOffset, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2), bottomCurveControlPoints.get(0).y + l - innerOffset, 0, l - innerOffset);
            //left side
            path.lineTo(l * 0.125f, l * 0.5f);


            path.close();

            // Scale first, then offset, so the bounds' left and top are added unscaled.
            path.transform(scaleMatrix);
            path.offset((float) iconBounds.left, (float) iconBounds.top);

            PathApplier.applyPath(splitShape, path, iconParams);
            shapes.add(splitShape);
        } else {

            List<PointF> bottomCurveControlPoints;
            List<PointF> innerControlPoints;

            // Base curve across the top sagging to outerOffset at the middle.
            bottomCurveControlPoints = controlPoints(0, 0, l, 0, l * 0.5f, outerOffset, 0.5f);
            // Points on the base curve at t=0.125 and t=mapper+0.125; with mapper 0.25 the second
            // is at t=0.375.
            PointF outerLeftEndpoint = cubicPoint(0, 0, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, 0, 0.125f);
            cubicPoint(0, 0, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, 0, mapper);
            PointF outerLeftEndpoint3 = cubicPoint(0, 0, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, 0, mapper + 0.125f);
            // The new cubic runs from the origin to outerLeftEndpoint3 and passes
            // outerLeftEndpoint at 0.125/(mapper+0.125), the fraction that t=0.125 takes of the
            // span 0..mapper+0.125; with mapper 0.25 that is 1/3.
            innerControlPoints = controlPoints(0, 0, outerLeftEndpoint3.x, outerLeftEndpoint3.y,
                    outerLeftEndpoint.x, outerLeftEndpoint.y, 0.125f / (mapper + 0.125f));
            // If no control points can be solved, the list is returned without any split pieces
            // from this call.
            if (innerControlPoints == null) {
                return shapes;
            }

            PathBuilder innerShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, innerShape);
            }
            Path innerPath = new Path();
            innerPath.moveTo(0, 0);
            //top
            innerPath.cubicTo(innerControlPoints.get(0).x, innerControlPoints.get(0).y, innerControlPoints.get(1).x, innerControlPoints.get(1).y, outerLeftEndpoint3.x, outerLeftEndpoint3.y);
            //side
            innerPath.lineTo(outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);
            //bottom
            innerPath.cubicTo(innerControlPoints.get(1).x, innerControlPoints.get(1).y + l - innerOffset, innerControlPoints.get(0).x, innerControlPoints.get(0).y + l - innerOffset, 0, l - innerOffset);

            List<PointF> rightBottomControlPoints;
            // A curve across y=(l-innerOffset)/2 sagging by outerOffset; with l=100, innerOffset
            // 25 and outerOffset 13 it runs at 37.5 and sags to 50.5. Its point at t=0.125 closes
            // the left contour.
            rightBottomControlPoints = controlPoints(0, (l - innerOffset) / 2, l, (l - innerOffset) / 2, l * 0.5f, (l - innerOffset) / 2 + outerOffset, 0.5f);
            PointF rightBottomEndpoint = cubicPoint(0, (l - innerOffset) / 2, ((rightBottomControlPoints.get(0).x + l * 0.5f) / 2),
                    rightBottomControlPoints.get(0).y, ((rightBottomControlPoints.get(1).x + l * 0.5f) / 2),
                    rightBottomControlPoints.get(1).y, l, (l - innerOffset) / 2, 0.125f);
            innerPath.lineTo(rightBottomEndpoint.x, rightBottomEndpoint.y);
            innerPath.close();

            // Mirror of the left solve: it runs from the reflected outerLeftEndpoint3 to (l, 0)
            // through the reflected outerLeftEndpoint, at 1 minus the left fraction (2/3 for
            // mapper 0.25).
            List<PointF> smoothBottom = controlPoints(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y, l, 0, l - outerLeftEndpoint.x, outerLeftEndpoint.y, 1 - 0.125f / (mapper + 0.125f));
            innerPath.moveTo(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y);
            innerPath.cubicTo(smoothBottom.get(0).x, smoothBottom.get(0).y,
                    smoothBottom.get(1).x, smoothBottom.get(1).y, l, 0);
            // Right contour follows the mirrored notch point, then the bottom-right corner, then
            // the reflected bottom curve.
            innerPath.lineTo(l - rightBottomEndpoint.x, rightBottomEndpoint.y);


            innerPath.lineTo(l, l - innerOffset);
            innerPath.cubicTo(smoothBottom.get(1).x, smoothBottom.get(1).y + l - innerOffset,
                    smoothBottom.get(0).x, smoothBottom.get(0).y + l - innerOffset,
                    l - outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);

            // innerPath now holds both side contours, so one builder carries both.
            innerPath.close();
            innerPath.transform(scaleMatrix);
            innerPath.offset((float) iconBounds.left, (float) iconBounds.top);
            PathApplier.applyPath(innerShape, innerPath, iconParams);
            shapes.add(innerShape);

            // The outer band sits lower: its curve runs at l-outerOffset and sags to y=l at the
            // middle.
            float midY = (float) (l - outerOffset);
            List<PointF> topCurveControlPoints;
            topCurveControlPoints = controlPoints(0, midY, l, midY, l * 0.5f, l, 0.5f);
            // The band's left end sits at t=mapper on that curve; its right end is the reflection
            // l - x.
            PointF outerTopEndpoint = cubicPoint(0, midY, ((topCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    topCurveControlPoints.get(0).y, ((topCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    topCurveControlPoints.get(1).y, l, midY, mapper);
            float outerTopEndpointX = outerTopEndpoint.x;
            float outerTopEndpointY = outerTopEndpoint.y;
            // Control points for the band's top edge between its two ends, passing through (l/2,
            // l).
            List<PointF> outerTopSideControlPoints = controlPoints(outerTopEndpointX, outerTopEndpointY,
                    l - outerTopEndpointX, outerTopEndpointY, l * 0.5f, l, 0.5f);

            PathBuilder outerMoveShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, outerMoveShape);
            }
            Path outerMovePath = new Path();
            outerMovePath.moveTo(outerTopEndpoint.x, outerTopEndpoint.y);


            // As with the top edge above, the control x values are pulled halfway toward l/2.
            outerMovePath.cubicTo(((outerTopSideControlPoints.get(0).x + l * 0.5f) / 2), outerTopSideControlPoints.get(0).y, ((outerTopSideControlPoints.get(1).x + l * 0.5f) / 2), outerTopSideControlPoints.get(1).y, l - outerTopEndpoint.x, outerTopEndpoint.y);
            // The band's height is l-innerOffset, matching the inner piece's edges.
            outerMovePath.lineTo(l - outerTopEndpoint.x, outerTopEndpoint.y - (l - innerOffset));

            outerMovePath.cubicTo(((outerTopSideControlPoints.get(1).x + l * 0.5f) / 2), outerTopSideControlPoints.get(1).y - (l - innerOffset), ((outerTopSideControlPoints.get(0).x + l * 0.5f) / 2), outerTopSideControlPoints.get(0).y - (l - innerOffset), outerTopEndpoint.x, outerTopEndpoint.y - (l - innerOffset));

            outerMovePath.close();

            // Two two-point contours join the band's upper corners to the inner piece's corners;
            // they enclose no area, so they add nothing to a fill.
            outerMovePath.moveTo(outerTopEndpoint.x, outerTopEndpoint.y - (l - innerOffset));
            outerMovePath.lineTo(outerLeftEndpoint3.x, outerLeftEndpoint3.y);

            outerMovePath.moveTo(l - outerTopEndpoint.x, outerTopEndpoint.y - (l - innerOffset));
            outerMovePath.lineTo(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y);

            // The builder gets this Path object before it is scaled; the same object is then
            // transformed in place and passed to applyPath.
            outerMoveShape.setPath(outerMovePath);

            outerMovePath.transform(scaleMatrix);
            outerMovePath.offset((float) iconBounds.left, (float) iconBounds.top);

            PathApplier.applyPath(outerMoveShape, outerMovePath, iconParams);
            shapes.add(outerMoveShape);
        }

        return shapes;
    }


    /**
     * Fold shape (type 108): same layout and parameters as the split shape, but its curves arch
     * upward. The body spans y from innerOffset to l, and the outer band is drawn below it.
     */
    public static List<PathBuilder> buildFoldShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        float mapper;
        int innerOffset;
        int outerOffset;

        float l = Math.min(iconBounds.width(), iconBounds.height());
        if (iconParams.isNewAdjustFormat()) {
            if (params == null || params.length != 3) {
                innerOffset = Math.round(l * 0.25f);
                outerOffset = Math.round(l * 0.5f / 2f);
                outerOffset = Math.round(l * 0.125f);
                mapper = 0.25f;
            } else {
                // Same clamps as in the split builder, also written back into params.
                if (params[0] - params[2] > 0.2f) {
                    params[2] = params[0] - 0.2f;
                }
                if (params[1] > 0.75f) {
                    params[1] = 0.75f;
                }
                mapper = 0.5f - params[1] / 2;
                innerOffset = ScaleRounder.scaleRound(params[0], l);
                outerOffset = Math.round(l * params[1] * 0.5f);
                outerOffset = ScaleRounder.scaleRound(params[2], l);
            }
        } else {
            if (params == null || params.length < 1) {
                innerOffset = Math.round(l * 0.25f);
                outerOffset = Math.round(l * 0.5f / 2f);
                outerOffset = Math.round(l * 0.125f);
                mapper = 0.25f;
            } else {
                // Old format differs from split: innerOffset = l*(1 - params[1]) and outerOffset
                // is params[2] scaled by l. Example: l=100 and params[1]=0.75 give innerOffset 25.
                if (params[0] != null) {
                    mapper = params[0];
                    outerOffset = Math.round(l * (0.5f - params[0]));
                } else {
                    outerOffset = Math.round(l * 0.25f);
                    mapper = 0.25f;
                }

                if (params.length < 2 || params[1] == null) {
                    innerOffset = Math.round(l * 0.25f);
                } else {
                    innerOffset = Math.round(l * (1 - params[1]));
                }

                if (params.length < 3 || params[2] == null) {
                    outerOffset = Math.round(l * 0.125f);
                } else {
                    outerOffset = ScaleRounder.scaleRound(params[2], l);
                }
            }
        }

        scaleMatrix.reset();
        scaleMatrix.postScale((float) iconBounds.width() / l, (float) iconBounds.height() / l);

        if (outerOffset >= innerOffset) {
            List<PointF> bottomCurveControlPoints;
            // Curve from (0, i) to (l, i) peaking at y=0. The y residual is -i, so d = -4i/3 and
            // both control y values are -i/3.
            bottomCurveControlPoints = controlPoints(0, innerOffset, l, innerOffset, l * 0.5f, 0, 0.5f);

            PathBuilder splitShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, splitShape);
            }
            Path path = new Path();
            path.moveTo(0, innerOffset);

            //top side
            path.cubicTo(((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2), bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2), bottomCurveControlPoints.get(1).y, l, innerOffset);
            //right side
            path.lineTo(l - l * 0.125f, l * 0.5f);
            // Right side ends at the bottom-right corner (l, l) instead of l-innerOffset as in
            // split.
            path.lineTo(l, l);
            //bottom side
            path.cubicTo(((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2), bottomCurveControlPoints.get(1).y + l - innerOffset, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2), bottomCurveControlPoints.get(0).y + l - innerOffset, 0, l);
            //left side
            path.lineTo(l * 0.125f, l * 0.5f);


            path.close();

            path.transform(scaleMatrix);
            path.offset((float) iconBounds.left, (float) iconBounds.top);

            PathApplier.applyPath(splitShape, path, iconParams);
            shapes.add(splitShape);
        } else {

            List<PointF> bottomCurveControlPoints;
            List<PointF> innerControlPoints;

            // Base curve rising outerOffset above innerOffset at the middle.
            bottomCurveControlPoints = controlPoints(0, innerOffset, l, innerOffset, l * 0.5f, innerOffset - outerOffset, 0.5f);
            PointF outerLeftEndpoint = cubicPoint(0, innerOffset, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, innerOffset, 0.125f);
            cubicPoint(0, innerOffset, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, innerOffset, mapper);
            PointF outerLeftEndpoint3 = cubicPoint(0, innerOffset, ((bottomCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(0).y, ((bottomCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    bottomCurveControlPoints.get(1).y, l, innerOffset, mapper + 0.125f);
            // Same fraction solve as in split, now anchored at (0, innerOffset).
            innerControlPoints = controlPoints(0, innerOffset, outerLeftEndpoint3.x, outerLeftEndpoint3.y,
                    outerLeftEndpoint.x, outerLeftEndpoint.y, 0.125f / (mapper + 0.125f));
            if (innerControlPoints == null) {
                return shapes;
            }

            PathBuilder innerShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, innerShape);
            }
            Path innerPath = new Path();
            innerPath.moveTo(0, innerOffset);
            //top
            innerPath.cubicTo(innerControlPoints.get(0).x, innerControlPoints.get(0).y, innerControlPoints.get(1).x, innerControlPoints.get(1).y, outerLeftEndpoint3.x, outerLeftEndpoint3.y);
            //side
            innerPath.lineTo(outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);
            //bottom
            innerPath.cubicTo(innerControlPoints.get(1).x, innerControlPoints.get(1).y + l - innerOffset, innerControlPoints.get(0).x, innerControlPoints.get(0).y + l - innerOffset, 0, l);

            // Middle curve at (l+innerOffset)/2, for example 62.5 for l=100 and innerOffset 25,
            // arching up by outerOffset. Its point at t=0.125 closes the left contour.
            float midY = (float) (0 + (l + innerOffset) / 2);
            List<PointF> middleLeftControlPoints = controlPoints(0, midY, l, midY, l * 0.5f, midY - outerOffset, 0.5f);
            PointF middleLeftEndpoint = cubicPoint(0, midY, ((middleLeftControlPoints.get(0).x + l * 0.5f) / 2),
                    middleLeftControlPoints.get(0).y, ((middleLeftControlPoints.get(1).x + l * 0.5f) / 2),
                    middleLeftControlPoints.get(1).y, l, midY, 0.125f);
            innerPath.lineTo(middleLeftEndpoint.x, middleLeftEndpoint.y);
            innerPath.close();


            // Mirror of the left contour's top, ending at (l, innerOffset).
            List<PointF> smoothBottom = controlPoints(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y, l, innerOffset, l - outerLeftEndpoint.x, outerLeftEndpoint.y, 1 - 0.125f / (mapper + 0.125f));
            innerPath.moveTo(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y);
            innerPath.cubicTo(smoothBottom.get(0).x, smoothBottom.get(0).y,
                    smoothBottom.get(1).x, smoothBottom.get(1).y, l, innerOffset);
            innerPath.lineTo(l - middleLeftEndpoint.x, middleLeftEndpoint.y);


            innerPath.lineTo(l, l);
            innerPath.cubicTo(smoothBottom.get(1).x, smoothBottom.get(1).y + l - innerOffset,
                    smoothBottom.get(0).x, smoothBottom.get(0).y + l - innerOffset,
                    l - outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);

            innerPath.close();
            innerPath.transform(scaleMatrix);
            innerPath.offset((float) iconBounds.left, (float) iconBounds.top);
            PathApplier.applyPath(innerShape, innerPath, iconParams);
            shapes.add(innerShape);


            List<PointF> topCurveControlPoints;
            // Outer curve from y=outerOffset peaking at 0; the band is then moved down by
            // l-innerOffset.
            topCurveControlPoints = controlPoints(0, outerOffset, l, outerOffset, l * 0.5f, 0, 0.5f);
            PointF outerTopEndpoint = cubicPoint(0, outerOffset, ((topCurveControlPoints.get(0).x + l * 0.5f) / 2),
                    topCurveControlPoints.get(0).y, ((topCurveControlPoints.get(1).x + l * 0.5f) / 2),
                    topCurveControlPoints.get(1).y, l, outerOffset, mapper);
            float outerTopEndpointX = outerTopEndpoint.x;
            float outerTopEndpointY = outerTopEndpoint.y;
            List<PointF> outerTopSideControlPoints = controlPoints(outerTopEndpointX, outerTopEndpointY,
                    l - outerTopEndpointX, outerTopEndpointY, l * 0.5f, 0, 0.5f);

            PathBuilder outerMoveShape = new PathBuilder();
            if (iconParams.hasStyle()) {
                StyleCopier.copyStyle(iconParams, outerMoveShape);
            }
            Path outerMovePath = new Path();
            outerMovePath.moveTo(outerTopEndpoint.x, outerTopEndpoint.y);


            outerMovePath.cubicTo(((outerTopSideControlPoints.get(0).x + l * 0.5f) / 2), outerTopSideControlPoints.get(0).y, ((outerTopSideControlPoints.get(1).x + l * 0.5f) / 2), outerTopSideControlPoints.get(1).y, l - outerTopEndpoint.x, outerTopEndpoint.y);
            // Band edges are offset downward here, where split offsets them upward.
            outerMovePath.lineTo(l - outerTopEndpoint.x, outerTopEndpoint.y + l - innerOffset);

            outerMovePath.cubicTo(((outerTopSideControlPoints.get(1).x + l * 0.5f) / 2), outerTopSideControlPoints.get(1).y + l - innerOffset, ((outerTopSideControlPoints.get(0).x + l * 0.5f) / 2), outerTopSideControlPoints.get(0).y + l - innerOffset, outerTopEndpoint.x, outerTopEndpoint.y + l - innerOffset);

            outerMovePath.close();

            // Open connectors from the band's ends to the inner corners; as in split they enclose
            // no area.
            outerMovePath.moveTo(outerTopEndpoint.x, outerTopEndpoint.y + l - innerOffset);
            outerMovePath.lineTo(outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);

            outerMovePath.moveTo(l - outerTopEndpoint.x, outerTopEndpoint.y + l - innerOffset);
            outerMovePath.lineTo(l - outerLeftEndpoint3.x, outerLeftEndpoint3.y + l - innerOffset);

            outerMoveShape.setPath(outerMovePath);

            outerMovePath.transform(scaleMatrix);
            outerMovePath.offset((float) iconBounds.left, (float) iconBounds.top);

            PathApplier.applyPath(outerMoveShape, outerMovePath, iconParams);
            shapes.add(outerMoveShape);
        }

        return shapes;
    }


    // Builds the sub-shapes for the icon's shape type; null for unsupported types.
    public static List<PathBuilder> buildShapes(IconParams iconParams, Rect iconBounds) {
        // Clearing first makes the result hold only this shape's parts. For an unknown type the
        // list is left empty and null is returned.
        shapes.clear();
        switch (iconParams.getShapeType()) {
            case 107:
                return buildSplitShape(iconParams, iconBounds);
            case 108:
                return buildFoldShape(iconParams, iconBounds);
            case 188:
                return buildBracketShape(iconParams, iconBounds);
            case 54:
                return buildCrossShape(iconParams, iconBounds);
            case 64:
                return buildWaveShape(iconParams, iconBounds);
            // The tag builder also returns null, for old-format params, so null does not only mean
            // an unknown type.
            case 244:
                return buildTagShape(iconParams, iconBounds);
            case 98:
                return buildCornerShape(iconParams, iconBounds);
            case 97:
                return buildCupShape(iconParams, iconBounds);
            case 53:
                return buildNotchShape(iconParams, iconBounds);
            default:
                break;
        }

        return null;
    }

    /**
     * Corner shape (type 98): five pieces. The first three take the icon fill and the last two
     * take the derived shade; each piece is drawn in bounds coordinates with arcs of size h and
     * mh.
     */
    public static List<PathBuilder> buildCornerShape(IconParams iconParams, Rect iconBounds) {
        Float[] params = iconParams.getAdjustValues();

        int h;

        // Example: shorter side 96 gives the fallback h = round(12.0) = 12 and mh 6. Exactly one
        // value is required, and no new or old format is distinguished.
        int s = Math.min(iconBounds.width(), iconBounds.height());
        if (params == null || params.length != 1) {
            h = Math.round(0.125f * s);
        } else {
            h = ScaleRounder.scaleRound(params[0], s);
        }

        float mh = (float) h / 2;

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }

        Path leftPath = new Path();

        // Left strip of width h: it starts at the left point of the curl oval just below the top,
        // runs round the curl to its right point, down the strip and round the bottom end.
        leftPath.moveTo(iconBounds.left, iconBounds.top + 3 * mh);
        // The h-by-h curl oval spans top+h..top+2h; for h=12 that is top+12..top+24.
        tempRect.set(iconBounds.left, iconBounds.top + h, iconBounds.left + h, iconBounds.top + 2 * h);
        leftPath.arcTo(tempRect, 180, -180);
        leftPath.lineTo(iconBounds.left + h, iconBounds.bottom - mh);
        tempRect.set(iconBounds.left, iconBounds.bottom - h, iconBounds.left + h, iconBounds.bottom);
        leftPath.arcTo(tempRect, 0, 180);
        leftPath.close();

        leftShape.setPath(leftPath);

        leftShape.setFillColor(iconParams.getFillColor());
        // appendItem's returned builder takes the next path; this chaining repeats, and the last
        // returned builder is added to shapes directly at the end.
        PathBuilder shapesInOutList = ListAppender.appendItem(shapes, leftShape);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList);
        }

        // Main panel: it wraps the left curl, runs along y=top+h to the top-right curl, down the
        // right side to bottom-h-mh, and back along bottom-h.
        Path shape2 = new Path();
        shape2.moveTo(iconBounds.left + h, iconBounds.top + 3 * mh);
        tempRect.set(iconBounds.left, iconBounds.top + h, iconBounds.left + h, iconBounds.top + 2 * h);
        shape2.arcTo(tempRect, 0, 270);
        shape2.lineTo(iconBounds.right - mh, iconBounds.top + h);
        tempRect.set(iconBounds.right - h, iconBounds.top, iconBounds.right, iconBounds.top + h);
        shape2.arcTo(tempRect, 90, -90);
        shape2.lineTo(iconBounds.right, iconBounds.bottom - h - mh);
        tempRect.set(iconBounds.right - h, iconBounds.bottom - 2 * h, iconBounds.right, iconBounds.bottom - h);
        shape2.arcTo(tempRect, 0, 90);
        shape2.lineTo(iconBounds.left + h, iconBounds.bottom - h);
        shape2.close();
        shapesInOutList.setPath(shape2);

        shapesInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder shapesInOutList2 = ListAppender.appendItem(shapes, shapesInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList2);
        }

        // Small piece inside the top-right curl, using an mh-wide oval between top+mh/2 and
        // top+1.5mh.
        Path shape3 = new Path();
        shape3.moveTo(iconBounds.right - h, iconBounds.top + mh);
        tempRect.set(iconBounds.right - h, iconBounds.top + 0.5f * mh, iconBounds.right - mh, iconBounds.top + 1.5f * mh);
        shape3.arcTo(tempRect, 180, -180);
        shape3.lineTo(iconBounds.right - mh, iconBounds.top + h);
        shape3.lineTo(iconBounds.right - h, iconBounds.top + h);
        shape3.close();

        shapesInOutList2.setPath(shape3);

        shapesInOutList2.setFillColor(iconParams.getFillColor());
        PathBuilder shapesInOutList3 = ListAppender.appendItem(shapes, shapesInOutList2);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList3);
        }

        // Shade piece inside the left curl, between the h-size oval and an inner mh-size oval.
        Path shape4 = new Path();
        shape4.moveTo(iconBounds.left + mh, iconBounds.top + 2 * h);
        tempRect.set(iconBounds.left, iconBounds.top + h, iconBounds.left + h, iconBounds.top + 2 * h);
        shape4.arcTo(tempRect, 90, -90);
        tempRect.set(iconBounds.left + mh, iconBounds.top + h + 0.5f * mh, iconBounds.left + h, iconBounds.top + h + 1.5f * mh);
        shape4.arcTo(tempRect, 0, -180);

        shape4.close();
        shapesInOutList3.setPath(shape4);

        ColorValue shadowColor = new ColorValue();
        shadowColor.setColorType((byte) 0);
        ColorValue iconMainColor = iconParams.getFillColor();
        // Same rule as the other shades: only a non-null type-0 fill yields a derived shade.
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        shapesInOutList3.setFillColor(shadowColor);
        PathBuilder shapesInOutList4 = ListAppender.appendItem(shapes, shapesInOutList3);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList4);
        }

        // Second shade piece, in the top-right curl, combining the small inner oval with a
        // 270-degree sweep of the h-size corner oval.
        Path shape5 = new Path();
        shape5.moveTo(iconBounds.right - mh, iconBounds.top + mh);
        tempRect.set(iconBounds.right - h, iconBounds.top + 0.5f * mh, iconBounds.right - mh, iconBounds.top + 1.5f * mh);
        shape5.arcTo(tempRect, 0, 180);
        tempRect.set(iconBounds.right - h, iconBounds.top, iconBounds.right, iconBounds.top + h);
        shape5.arcTo(tempRect, 180, 270);
        shape5.close();
        shapesInOutList4.setPath(shape5);

        // Recomputes into the same shadowColor object with the same inputs, and that object is set
        // on this piece too.
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        shapesInOutList4.setFillColor(shadowColor);
        shapes.add(shapesInOutList4);

        return shapes;
    }

    /**
     * Cross shape (type 54): two side flaps with the icon fill, a central band with the icon fill,
     * and two shade pieces where the band meets the flaps at the bottom.
     */
    public static List<PathBuilder> buildCrossShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        int w = iconBounds.width();
        int h = iconBounds.height();

        int upOffset, distance;
        int insnackOffset;

        // Integer eighth of the width; width 100 gives 12.
        insnackOffset = w / 8;

        if (iconParams.isNewAdjustFormat()) {
            // new-format fallback; w/2 is integer division, so width 101 gives round(50*0.5) = 25.
            if (params == null || params.length != 2) {
                upOffset = Math.round(h * 0.16667f);
                distance = Math.round((w / 2) * 0.5f);
            } else {
                upOffset = ScaleRounder.scaleRound(params[0], h);
                distance = ScaleRounder.scaleRound(params[1], w / 2);
            }
        } else {
            // Old format: distance = width*(0.5 - params[0]) and upOffset = height*(1 -
            // params[1]), each optional.
            if (params == null || params.length < 1) {
                distance = Math.round(w * 0.25f);
                upOffset = Math.round(h * 0.125f);
            } else {
                if (params[0] != null) {
                    distance = Math.round(w * (0.5f - params[0]));
                } else {
                    distance = Math.round(w * 0.25f);
                }

                if (params.length < 2 || params[1] == null) {
                    upOffset = Math.round(h * 0.125f);
                } else {
                    upOffset = Math.round(h * (1 - params[1]));
                }
            }
        }

        // Both come from integer division before the float: insnackOffset 12 gives m 3, and
        // upOffset 18 gives a 4, not 4.5.
        float m = insnackOffset / 4;
        float a = upOffset / 4;

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }
        Path leftPath = new Path();
        // Left flap: from upOffset down the left edge via an inward notch, at the left edge plus
        // insnackOffset, halfway through the height below upOffset, to the bottom, then across to
        // the band with rounded joins.
        leftPath.moveTo(iconBounds.left, iconBounds.top + upOffset);
        // Example: height 96 and upOffset 16 put the notch at bottom-40.
        leftPath.lineTo(iconBounds.left + insnackOffset, iconBounds.bottom - (h - upOffset) / 2);
        leftPath.lineTo(iconBounds.left, iconBounds.bottom);
        leftPath.lineTo(iconBounds.centerX() - distance + 3 * m, iconBounds.bottom);
        tempRect.set(iconBounds.centerX() - distance + 2 * m, iconBounds.bottom - (2 * a), iconBounds.centerX() - distance + insnackOffset, iconBounds.bottom);
        leftPath.arcTo(tempRect, 90, -180);
        leftPath.lineTo(iconBounds.centerX() - distance + m, iconBounds.bottom - (2 * a));
        tempRect.set(iconBounds.centerX() - distance, iconBounds.bottom - (4 * a), iconBounds.centerX() - distance + 2 * m, iconBounds.bottom - (2 * a));
        leftPath.arcTo(tempRect, 90, 90);
        leftPath.lineTo(iconBounds.centerX() - distance, iconBounds.top + upOffset);
        leftPath.close();

        leftShape.setPath(leftPath);

        leftShape.setFillColor(iconParams.getFillColor());
        PathBuilder leftShapeInOutList = ListAppender.appendItem(shapes, leftShape);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShapeInOutList);
        }

        // Right flap, the mirror of the left one about centerX.
        Path rightPath = new Path();
        rightPath.moveTo(iconBounds.right, iconBounds.top + upOffset);
        rightPath.lineTo(iconBounds.right - insnackOffset, iconBounds.bottom - (h - upOffset) / 2);
        rightPath.lineTo(iconBounds.right, iconBounds.bottom);
        rightPath.lineTo(iconBounds.centerX() + distance - 3 * m, iconBounds.bottom);
        tempRect.set(iconBounds.centerX() + distance - 4 * m, iconBounds.bottom - (2 * a), iconBounds.centerX() + distance - 2 * m, iconBounds.bottom);
        rightPath.arcTo(tempRect, 90, 180);
        rightPath.lineTo(iconBounds.centerX() + distance - m, iconBounds.bottom - (2 * a));
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.bottom - (4 * a), iconBounds.centerX() + distance, iconBounds.bottom - (2 * a));
        rightPath.arcTo(tempRect, 90, -90);
        rightPath.lineTo(iconBounds.centerX() + distance, iconBounds.top + upOffset);
        rightPath.close();
        leftShapeInOutList.setPath(rightPath);

        leftShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder rightShapeInOutList = ListAppender.appendItem(shapes, leftShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, rightShapeInOutList);
        }

        // Central band between centerX±distance, from the top to near the bottom, with corners
        // rounded by ovals 2m wide and 2a tall.
        Path upPath = new Path();
        upPath.moveTo(iconBounds.centerX() - distance, iconBounds.top + a);

        tempRect.set(iconBounds.centerX() - distance, iconBounds.top, iconBounds.centerX() - distance + 2 * m, iconBounds.top + 2 * a);
        upPath.arcTo(tempRect, 180, 90);
        upPath.lineTo(iconBounds.centerX() + distance - m, iconBounds.top);
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.top, iconBounds.centerX() + distance, iconBounds.top + 2 * a);
        upPath.arcTo(tempRect, 270, 90);
        upPath.lineTo(iconBounds.centerX() + distance, iconBounds.bottom - (a * 3));
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.bottom - (4 * a), iconBounds.centerX() + distance, iconBounds.bottom - (2 * a));
        upPath.arcTo(tempRect, 0, -90);
        upPath.lineTo(iconBounds.centerX() - distance + m, iconBounds.bottom - (4 * a));
        tempRect.set(iconBounds.centerX() - distance, iconBounds.bottom - (4 * a), iconBounds.centerX() - distance + 2 * m, iconBounds.bottom - (2 * a));
        upPath.arcTo(tempRect, 270, -90);
        upPath.close();
        rightShapeInOutList.setPath(upPath);

        rightShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder upShapeInOutList = ListAppender.appendItem(shapes, rightShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, upShapeInOutList);
        }

        // Left shade piece near the band's lower-left corner, from the band's inner arc to the
        // flap's arc, in the region spanning bottom-4a to bottom.
        Path shadowPath = new Path();
        shadowPath.moveTo(iconBounds.centerX() - distance + insnackOffset, iconBounds.bottom - (4 * a));
        shadowPath.lineTo(iconBounds.centerX() - distance + m, iconBounds.bottom - (4 * a));
        tempRect.set(iconBounds.centerX() - distance, iconBounds.bottom - (4 * a), iconBounds.centerX() - distance + 2 * m, iconBounds.bottom - (2 * a));
        shadowPath.arcTo(tempRect, 270, -180);
        shadowPath.lineTo(iconBounds.centerX() - distance + 3 * m, iconBounds.bottom - (2 * a));
        tempRect.set(iconBounds.centerX() - distance + 2 * m, iconBounds.bottom - (2 * a), iconBounds.centerX() - distance + 4 * m, iconBounds.bottom);
        shadowPath.arcTo(tempRect, 270, 90);
        shadowPath.close();


        ColorValue shadowColor = new ColorValue();
        shadowColor.setColorType((byte) 0);
        ColorValue iconMainColor = iconParams.getFillColor();
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        upShapeInOutList.setFillColor(shadowColor);
        upShapeInOutList.setPath(shadowPath);

        PathBuilder shadowInOutList = ListAppender.appendItem(shapes, upShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shadowInOutList);
        }

        // Right shade piece, the mirror of the left one.
        Path rightShadowPath = new Path();
        rightShadowPath.moveTo(iconBounds.centerX() + distance - insnackOffset, iconBounds.bottom - (4 * a));
        rightShadowPath.lineTo(iconBounds.centerX() + distance - m, iconBounds.bottom - (4 * a));
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.bottom - (4 * a), iconBounds.centerX() + distance, iconBounds.bottom - (2 * a));
        rightShadowPath.arcTo(tempRect, 270, 180);
        rightShadowPath.lineTo(iconBounds.centerX() + distance - 3 * m, iconBounds.bottom - (2 * a));
        tempRect.set(iconBounds.centerX() + distance - 4 * m, iconBounds.bottom - (2 * a), iconBounds.centerX() + distance - 2 * m, iconBounds.bottom);
        rightShadowPath.arcTo(tempRect, 270, -90);
        rightShadowPath.close();


        // Refills the same shadowColor object before setting it on the second shade piece.
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        shadowInOutList.setFillColor(shadowColor);
        shadowInOutList.setPath(rightShadowPath);


        shapes.add(shadowInOutList);

        return shapes;
    }

    /**
     * Notch shape (type 53): two outer flaps, a central band hanging from near the top, and two
     * shade pieces at the band's upper corners; the parameters work as in the cross shape except
     * for upOffset.
     */
    public static List<PathBuilder> buildNotchShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        int w = iconBounds.width();
        int h = iconBounds.height();

        int upOffset, distance;
        int insnackOffset;

        insnackOffset = w / 8;

        if (iconParams.isNewAdjustFormat()) {
            if (params == null || params.length != 2) {
                upOffset = Math.round(h * 0.16667f);
                distance = Math.round((w / 2) * 0.5f);
            } else {
                upOffset = ScaleRounder.scaleRound(params[0], h);
                distance = ScaleRounder.scaleRound(params[1], w / 2);
            }
        } else {
            // Old format scales params[1] straight to upOffset, unlike the cross shape's 1 -
            // params[1].
            if (params == null || params.length < 1) {
                distance = Math.round(w * 0.25f);
                upOffset = Math.round(h * 0.125f);
            } else {
                if (params[0] != null) {
                    distance = Math.round(w * (0.5f - params[0]));
                } else {
                    distance = Math.round(w * 0.25f);
                }

                if (params.length < 2 || params[1] == null) {
                    upOffset = Math.round(h * 0.125f);
                } else {
                    upOffset = ScaleRounder.scaleRound(params[1], h);
                }
            }
        }

        float m = insnackOffset / 4;
        // Float division here, so upOffset 18 gives a 4.5, while m still comes from integer
        // division.
        float a = (float) upOffset / 4;
        // Height below upOffset; the flaps' inward notch sits at half of it.
        float bodyHeight = h - upOffset;

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }
        Path leftPath = new Path();
        leftPath.moveTo(iconBounds.left, iconBounds.top);
        leftPath.lineTo(iconBounds.left + insnackOffset, iconBounds.top + bodyHeight / 2);
        // The x value comes from PlusLineHelper.addOffsetLine minus distance; the same call also
        // receives leftPath and the bounds.
        leftPath.lineTo(PlusLineHelper.addOffsetLine(iconBounds.top, bodyHeight, leftPath, iconBounds.left, iconBounds) - distance, iconBounds.top + bodyHeight);
        tempRect.set(iconBounds.centerX() - distance, iconBounds.top + 2 * a, iconBounds.centerX() - distance + 2 * m, iconBounds.top + 4 * a);
        leftPath.arcTo(tempRect, 180, 90);
        leftPath.lineTo(iconBounds.centerX() - distance + 3 * m, iconBounds.top + 2 * a);
        tempRect.set(iconBounds.centerX() - distance + 2 * m, iconBounds.top, iconBounds.centerX() - distance + 4 * m, iconBounds.top + 2 * a);
        leftPath.arcTo(tempRect, 90, -180);
        leftPath.close();

        leftShape.setPath(leftPath);

        leftShape.setFillColor(iconParams.getFillColor());
        PathBuilder leftShapeInOutList = ListAppender.appendItem(shapes, leftShape);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShapeInOutList);
        }

        Path rightPath = new Path();
        // Central band between centerX±distance, from the bottom up to top+2a..top+4a, with both
        // bottom corners rounded.
        rightPath.moveTo(iconBounds.centerX() - distance + m, iconBounds.bottom);
        tempRect.set(iconBounds.centerX() - distance, iconBounds.bottom - 2 * a, iconBounds.centerX() - distance + 2 * m, iconBounds.bottom);
        rightPath.arcTo(tempRect, 90, 90);
        rightPath.lineTo(iconBounds.centerX() - distance, iconBounds.top + (a * 3));
        tempRect.set(iconBounds.centerX() - distance, iconBounds.top + 2 * a, iconBounds.centerX() - distance + 2 * m, iconBounds.top + 4 * a);
        rightPath.arcTo(tempRect, 180, -90);
        rightPath.lineTo(iconBounds.centerX() + distance - m, iconBounds.top + 4 * a);
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.top + 2 * a, iconBounds.centerX() + distance, iconBounds.top + 4 * a);
        rightPath.arcTo(tempRect, 90, -90);
        rightPath.lineTo(iconBounds.centerX() + distance, iconBounds.bottom - (a));
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.bottom - 2 * a, iconBounds.centerX() + distance, iconBounds.bottom);
        rightPath.arcTo(tempRect, 0, 90);
        rightPath.close();
        leftShapeInOutList.setPath(rightPath);

        leftShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder rightShapeInOutList = ListAppender.appendItem(shapes, leftShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, rightShapeInOutList);
        }

        // Right flap, the mirror of the left one using the right edge and +distance.
        Path rightRightPath = new Path();
        rightRightPath.moveTo(iconBounds.right, iconBounds.top);

        rightRightPath.lineTo(iconBounds.right - insnackOffset, iconBounds.top + bodyHeight / 2);
        rightRightPath.lineTo(PlusLineHelper.addOffsetLine(iconBounds.top, bodyHeight, rightRightPath, iconBounds.right, iconBounds) + distance, iconBounds.top + bodyHeight);
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.top + 2 * a, iconBounds.centerX() + distance, iconBounds.top + 4 * a);
        rightRightPath.arcTo(tempRect, 0, -90);
        rightRightPath.lineTo(iconBounds.centerX() + distance - 3 * m, iconBounds.top + 2 * a);
        tempRect.set(iconBounds.centerX() + distance - 4 * m, iconBounds.top, iconBounds.centerX() + distance - 2 * m, iconBounds.top + 2 * a);
        rightRightPath.arcTo(tempRect, 90, 180);
        rightRightPath.close();
        rightShapeInOutList.setPath(rightRightPath);

        rightShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder shapesInOutList3 = ListAppender.appendItem(shapes, rightShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList3);
        }


        // Left shade at the band's upper-left corner, between its corner oval and the flap's top
        // oval.
        Path rightShadowPath = new Path();
        rightShadowPath.moveTo(iconBounds.centerX() - distance + m, iconBounds.top + 4 * a);
        tempRect.set(iconBounds.centerX() - distance, iconBounds.top + 2 * a, iconBounds.centerX() - distance + 2 * m, iconBounds.top + 4 * a);
        rightShadowPath.arcTo(tempRect, 90, 180);
        rightShadowPath.lineTo(iconBounds.centerX() - distance + 3 * m, iconBounds.top + 2 * a);
        tempRect.set(iconBounds.centerX() - distance + 2 * m, iconBounds.top, iconBounds.centerX() - distance + 4 * m, iconBounds.top + 2 * a);
        rightShadowPath.arcTo(tempRect, 90, -90);
        // w/8 is the same integer as insnackOffset.
        rightShadowPath.lineTo(iconBounds.centerX() - distance + w / 8, iconBounds.top + 4 * a);
        rightShadowPath.close();


        ColorValue shadowColor = new ColorValue();
        shadowColor.setColorType((byte) 0);
        ColorValue iconMainColor = iconParams.getFillColor();
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        shapesInOutList3.setFillColor(shadowColor);
        shapesInOutList3.setPath(rightShadowPath);

        PathBuilder shapesInOutList4 = ListAppender.appendItem(shapes, shapesInOutList3);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, shapesInOutList4);
        }

        // Right shade, the mirror of the left one.
        Path rightRightShadowPath = new Path();
        rightRightShadowPath.moveTo(iconBounds.centerX() + distance - m, iconBounds.top + 4 * a);
        tempRect.set(iconBounds.centerX() + distance - 2 * m, iconBounds.top + 2 * a, iconBounds.centerX() + distance, iconBounds.top + 4 * a);
        rightRightShadowPath.arcTo(tempRect, 90, -180);
        rightRightShadowPath.lineTo(iconBounds.centerX() + distance - 3 * m, iconBounds.top + 2 * a);
        tempRect.set(iconBounds.centerX() + distance - 4 * m, iconBounds.top, iconBounds.centerX() + distance - 2 * m, iconBounds.top + 2 * a);
        rightRightShadowPath.arcTo(tempRect, 90, 90);
        rightRightShadowPath.lineTo(iconBounds.centerX() + distance - w / 8, iconBounds.top + 4 * a);
        rightRightShadowPath.close();


        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        shapesInOutList4.setFillColor(shadowColor);
        shapesInOutList4.setPath(rightRightShadowPath);
        shapes.add(shapesInOutList4);

        return shapes;
    }

    /**
     * Cup shape (type 97): two fill pieces, a small fill piece at the lower-left curl and two
     * shade pieces, all sized by h and mh as in the corner shape.
     */
    public static List<PathBuilder> buildCupShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        int h;

        int s = Math.min(iconBounds.width(), iconBounds.height());

        // Exactly one value is required; the fallback is an eighth of the shorter side, for
        // example 12 for 96.
        if (params == null || params.length != 1) {
            h = Math.round(0.125f * s);
        } else {
            h = ScaleRounder.scaleRound(params[0], s);
        }
        float mh = (float) h / 2;

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }

        Path leftPath = new Path();
        // Main body: from the bottom of the lower-left curl, up the left leg at left+h, round the
        // top-left curl, across at top+h, down at right-h, and round the bottom-right.
        leftPath.moveTo(iconBounds.left + mh, iconBounds.bottom);

        tempRect.set(iconBounds.left, iconBounds.bottom - h, iconBounds.left + h, iconBounds.bottom);
        leftPath.arcTo(tempRect, 90, -90);
        leftPath.lineTo(iconBounds.left + h, iconBounds.top + mh);
        tempRect.set(iconBounds.left + h, iconBounds.top, iconBounds.left + 2 * h, iconBounds.top + h);
        leftPath.arcTo(tempRect, 180, 270);
        leftPath.lineTo(iconBounds.right - h, iconBounds.top + h);
        leftPath.lineTo(iconBounds.right - h, iconBounds.bottom - mh);
        tempRect.set(iconBounds.right - 2 * h, iconBounds.bottom - h, iconBounds.right - h, iconBounds.bottom);
        leftPath.arcTo(tempRect, 0, 90);
        leftPath.close();

        leftShape.setPath(leftPath);

        leftShape.setFillColor(iconParams.getFillColor());
        PathBuilder leftShapeInOutList = ListAppender.appendItem(shapes, leftShape);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShapeInOutList);
        }

        // Top lip: from the top of the top-left curl across to a half-oval at the top-right
        // corner.
        Path rightPath = new Path();
        rightPath.moveTo(iconBounds.left + 3 * mh, iconBounds.top);

        tempRect.set(iconBounds.left + h, iconBounds.top, iconBounds.left + 2 * h, iconBounds.top + h);
        rightPath.arcTo(tempRect, 270, 180);
        rightPath.lineTo(iconBounds.right - mh, iconBounds.top + h);

        tempRect.set(iconBounds.right - h, iconBounds.top, iconBounds.right, iconBounds.top + h);
        rightPath.arcTo(tempRect, 90, -180);
        rightPath.close();
        leftShapeInOutList.setPath(rightPath);

        leftShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder rightShapeInOutList = ListAppender.appendItem(shapes, leftShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, rightShapeInOutList);
        }

        // Small piece in the lower-left curl; it keeps the icon fill, not the shade.
        Path shadowPath = new Path();
        shadowPath.moveTo(iconBounds.left + h, iconBounds.bottom - h);

        shadowPath.lineTo(iconBounds.left + h, iconBounds.bottom - mh);
        shadowPath.lineTo(iconBounds.left + mh, iconBounds.bottom - mh);
        tempRect.set(iconBounds.left + 0.5f * mh, iconBounds.bottom - h, iconBounds.left + 1.5f * mh, iconBounds.bottom - mh);
        shadowPath.arcTo(tempRect, 90, -180);

        shadowPath.close();

        rightShapeInOutList.setPath(shadowPath);

        rightShapeInOutList.setFillColor(iconParams.getFillColor());
        PathBuilder cornerShapeInOutList = ListAppender.appendItem(shapes, rightShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, cornerShapeInOutList);
        }

        // Shade ring in the lower-left curl: a 270-degree sweep of the h-size oval joined to the
        // small inner oval.
        Path cornerShadowPath = new Path();
        cornerShadowPath.moveTo(iconBounds.left + h, iconBounds.bottom - mh);
        tempRect.set(iconBounds.left, iconBounds.bottom - h, iconBounds.left + h, iconBounds.bottom);
        cornerShadowPath.arcTo(tempRect, 0, 270);
        tempRect.set(iconBounds.left + 0.5f * mh, iconBounds.bottom - h, iconBounds.left + 1.5f * mh, iconBounds.bottom - mh);
        cornerShadowPath.arcTo(tempRect, 270, 180);
        cornerShadowPath.close();

        cornerShapeInOutList.setPath(cornerShadowPath);
        ColorValue shadowColor = new ColorValue();
        shadowColor.setColorType((byte) 0);

        ColorValue iconMainColor = iconParams.getFillColor();
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        cornerShapeInOutList.setFillColor(shadowColor);
        PathBuilder rightMShapeInOutList = ListAppender.appendItem(shapes, cornerShapeInOutList);
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, rightMShapeInOutList);
        }

        // Shade in the top-left curl, between the h-size oval's lower-right quarter and a small
        // inner half-oval.
        Path rightMShadowPath = new Path();
        rightMShadowPath.moveTo(iconBounds.left + 2 * h, iconBounds.top + mh);
        tempRect.set(iconBounds.left + h, iconBounds.top, iconBounds.left + 2 * h, iconBounds.top + h);
        rightMShadowPath.arcTo(tempRect, 0, 90);
        tempRect.set(iconBounds.left + h + 0.5f * mh, iconBounds.top + mh, iconBounds.left + h + 1.5f * mh, iconBounds.top + h);
        rightMShadowPath.arcTo(tempRect, 90, 180);
        rightMShadowPath.close();
        rightMShapeInOutList.setPath(rightMShadowPath);

        // Refills the shared shadowColor before it is set on the last piece.
        if (iconMainColor != null && iconMainColor.getColorType() == 0) {
            ValueMapper.mapValue(iconMainColor, BlendMode.getDefault(), SHADOW_SPREAD, shadowColor);
        } else {
            shadowColor.setColor(NO_COLOR);
        }
        rightMShapeInOutList.setFillColor(shadowColor);
        shapes.add(rightMShapeInOutList);
        return shapes;
    }

    /**
     * Wave shape (type 64): one band whose top and bottom edges are each a single S-wave, shifted
     * sideways by distance; the path goes to PathApplier.
     */
    public static List<PathBuilder> buildWaveShape(IconParams iconParams, Rect iconBounds) {

        Float[] params = iconParams.getAdjustValues();

        int distance, upOffset;

        // Preset to 0 so the new-format fallback, which sets only upOffset, leaves no shift.
        distance = 0;

        int w = iconBounds.width();
        int h = iconBounds.height();
        if (iconParams.isNewAdjustFormat()) {
            if (params == null || params.length != 2) {
                upOffset = Math.round(h * 0.125f);
            } else {
                upOffset = ScaleRounder.scaleRound(params[0], h);
                distance = ScaleRounder.scaleRound(params[1], w);
            }
        } else {
            if (params == null || params.length < 1) {
                upOffset = Math.round(h * 0.125f);
                distance = 0;
            } else {
                if (params[0] != null) {
                    upOffset = ScaleRounder.scaleRound(params[0], h);
                } else {
                    upOffset = Math.round(h * 0.125f);
                }

                if (params.length < 2 || params[1] == null) {
                    distance = 0;
                } else {
                    // Old format centres params[1] on 0.5; width 100 and 0.6 give round(10.0) =
                    // 10.
                    distance = Math.round((params[1] - 0.5f) * w);
                }
            }
        }

        // Unlike the bracket, this is not halved, since each edge is one wave. Example: width 100
        // and distance 10 give 80.
        float lineWidth = (w - Math.abs(distance * 2));

        PathBuilder leftShape = new PathBuilder();
        if (iconParams.hasStyle()) {
            StyleCopier.copyStyle(iconParams, leftShape);
        }

        Path leftPath = new Path();
        // Positive shift starts the top wave at the left edge; the bottom wave ends at
        // right-lineWidth, left+20 in the example, so the band leans right.
        if (distance > 0) {
            leftPath.moveTo(iconBounds.left, iconBounds.top + upOffset);
            // Control points at one and two thirds across, about 3.33*upOffset above and below the
            // edge, make one S-wave.
            leftPath.cubicTo(iconBounds.left + 0.3333f * lineWidth, iconBounds.top + upOffset - 3.3333f * upOffset, iconBounds.left + 0.6667f * lineWidth, iconBounds.top + upOffset + 3.3333f * upOffset, iconBounds.left + lineWidth, iconBounds.top + upOffset);
            leftPath.lineTo(iconBounds.right, iconBounds.bottom - upOffset);
            leftPath.cubicTo(iconBounds.right - 0.333f * lineWidth, iconBounds.bottom - upOffset + 3.3333f * upOffset, iconBounds.right - 0.6667f * lineWidth, iconBounds.bottom - upOffset - 3.333f * upOffset, iconBounds.right - lineWidth, iconBounds.bottom - upOffset);

            leftPath.close();
        } else {
            // Zero or negative shift: the top wave ends at the right edge and the bottom wave ends
            // at the left edge. With no shift lineWidth equals the width, so both waves span it
            // fully.
            leftPath.moveTo(iconBounds.right - lineWidth, iconBounds.top + upOffset);
            leftPath.cubicTo(iconBounds.right - 0.6667f * lineWidth, iconBounds.top + upOffset - 3.333f * upOffset, iconBounds.right - 0.3333f * lineWidth, iconBounds.top + upOffset + 3.333f * upOffset, iconBounds.right, iconBounds.top + upOffset);
            leftPath.lineTo(iconBounds.left + lineWidth, iconBounds.bottom - upOffset);
            leftPath.cubicTo(iconBounds.left + 0.6667f * lineWidth, iconBounds.bottom - upOffset + 3.333f * upOffset, iconBounds.left + 0.333f * lineWidth, iconBounds.bottom - upOffset - 3.333f * upOffset, iconBounds.left, iconBounds.bottom - upOffset);
            leftPath.close();
        }

        // Path and params go to PathApplier.applyPath, as in the bracket shape.
        PathApplier.applyPath(leftShape, leftPath, iconParams);
        shapes.add(leftShape);

        return shapes;
    }
}
