/*
 * Builds outline paths for six small symbols sized to a Rect: a plus-shaped cross, one horizontal
 * bar, two bars along the rect's diagonals, a bar with a dot above and below, two stacked bars,
 * and two stacked bars cut by a slanted stroke. buildShape resets the static sharedPath and
 * dispatches on the shape type. Each builder reads optional size fractions from getAdjustValues,
 * else uses built-in proportions, and appends contours to that one path. Every builder returns
 * that same instance, so a returned path changes on the next build. Builders that skip the reset
 * add to earlier contents when called directly.
 */
package app.shape.icon;

import android.graphics.Path;
import android.graphics.Rect;

import icon.IconParams;

public class IconPaths {
    // Shared by all builders; buildShape resets it before dispatching.
    public static Path sharedPath = new Path();

    public static Path buildDottedBar(IconParams params, Rect rect) {
        // Defaults and adjust values are fractions of the rect height; the width only sets the
        // bar's horizontal inset.
        float deflateFactor = rect.height();

        // tickHeight is half the bar thickness, tickGap the space between the bar and each dot,
        // and dotRadius the dot size; for a height of 100 these are 11.76, 5.88 and 11.76.
        float tickHeight = 0.2352f * deflateFactor / 2f;
        float tickGap = deflateFactor * 0.0588f;
        float dotRadius = deflateFactor * 0.1176f;

        Float[] size = params.getAdjustValues();

        // Adjustments apply only when at least three values exist, and a shorter array is ignored
        // entirely; a null entry keeps just that default. size[0] is the full bar thickness, hence
        // the halving.
        if (size != null && size.length >= 3) {
            if (size[0] != null) {
                tickHeight = size[0] * rect.height() / 2;
            }
            if (size[1] != null) {
                tickGap = size[1] * rect.height();
            }
            if (size[2] != null) {
                dotRadius = size[2] * rect.height();
            }
        }

        // The bar is centered vertically and inset by an eighth of the width on each side. This
        // method does not reset sharedPath, so it relies on buildShape having done so.
        sharedPath.addRect(
                rect.left + (rect.width() / 8f),
                rect.exactCenterY() - tickHeight,
                rect.right - (rect.width() / 8f),
                rect.exactCenterY() + tickHeight,
                Path.Direction.CW);
        // Each dot's center sits tickHeight + tickGap + dotRadius from the center line, so its
        // near edge is exactly tickGap from the bar; with height 100 that offset is 29.4.
        sharedPath.moveTo(rect.exactCenterX() + dotRadius, rect.exactCenterY() - tickHeight - tickGap - dotRadius);
        sharedPath.addCircle(rect.exactCenterX(), rect.exactCenterY() - tickHeight - tickGap - dotRadius, dotRadius, Path.Direction.CW);
        // The lower dot mirrors the upper one below the bar.
        sharedPath.moveTo(rect.exactCenterX(), rect.exactCenterY() + tickHeight + tickGap + dotRadius);
        sharedPath.addCircle(rect.exactCenterX(), rect.exactCenterY() + tickHeight + tickGap + dotRadius, dotRadius, Path.Direction.CW);

        return sharedPath;
    }

    public static Path buildDoubleBar(IconParams params, Rect rect) {
        float deflateFactor = rect.height();

        // Here tickHeight is the full thickness of each bar and tickGap is half the space between
        // them: a height of 100 gives bars 23.52 thick separated by 11.76.
        float tickHeight = 0.2352f * deflateFactor;
        float tickGap = deflateFactor * 0.1176f / 2f;

        Float[] size = params.getAdjustValues();

        // Needs at least two values; size[1] is the whole gap, so it is halved.
        if (size != null && size.length >= 2) {
            if (size[0] != null) {
                tickHeight = size[0] * rect.height();
            }
            if (size[1] != null) {
                tickGap = size[1] * rect.height() / 2;
            }
        }

        // Clearing here means a direct call also starts from an empty path.
        sharedPath.reset();
        // The upper bar spans from tickGap to tickGap + tickHeight above the center line; the
        // lower bar mirrors it below.
        sharedPath.addRect(
                rect.left + (rect.width() / 8f),
                rect.exactCenterY() - tickGap - tickHeight,
                rect.right - (rect.width() / 8f),
                rect.exactCenterY() - tickGap,
                Path.Direction.CW);
        sharedPath
                .moveTo(rect.left + (rect.width() / 8f), rect.exactCenterY() + tickGap);
        sharedPath
                .addRect(
                        rect.left + (rect.width() / 8f),
                        rect.exactCenterY() + tickGap,
                        rect.right - (rect.width() / 8f),
                        rect.exactCenterY() + tickGap + tickHeight,
                        Path.Direction.CW);

        return sharedPath;
    }

    public static Path buildBar(IconParams params, Rect rect) {
        float deflateFactor = rect.height();
        // Half the bar thickness. The default bar is 0.24 of the height, and size[0] likewise
        // gives the full thickness as a fraction of height.
        float tickHeight = 0.24f * deflateFactor / 2f;

        Float[] size = params.getAdjustValues();

        if (size != null && size.length >= 1 && size[0] != null) {
            tickHeight = size[0] * rect.height() / 2;
        }

        sharedPath.addRect(
                rect.left + (rect.width() / 8f),
                rect.exactCenterY() - tickHeight,
                rect.right - (rect.width() / 8f),
                rect.exactCenterY() + tickHeight,
                Path.Direction.CW);
        return sharedPath;
    }

    public static Path buildDiamond(IconParams params, Rect rect) {
        float deflateFactor = rect.height();
        // Full thickness of each diagonal arm, as a fraction of the rect height.
        float tickHeight = 0.24f * deflateFactor;

        Float[] size = params.getAdjustValues();

        if (size != null && size.length >= 1 && size[0] != null) {
            tickHeight = size[0] * rect.height();
        }

        // originAngle holds the slope height/width of the rect's diagonal; a square gives 1.
        float originAngle = (float) rect.height() / (float) rect.width();

        // barA is where an arm edge crosses the vertical center line, (t/2)·sqrt(s²+1) for
        // thickness t and slope s. For a 100×100 rect with t = 24 it is about 16.97.
        float barA = tickHeight * (float) Math.sqrt(originAngle * originAngle + 1) / 2;
        // barB equals (w²+h²)/(4h). It is the intercept of the arm's end cap, a line perpendicular
        // to the diagonal through the point halfway from center to corner; a 100×100 rect gives
        // 50.
        float barB = (float) Math.sqrt(rect.width() * rect.width() + rect.height() * rect.height()) * (float) Math.sqrt(1 / (float) (originAngle * originAngle) + 1) / 4;

        float centerX = (rect.right + rect.left) / 2f;
        float centerY = rect.exactCenterY();
        // Tip corners come from intersecting each arm edge y = s·x ± barA with the cap y = −x/s +
        // barB, with y measured upward from center. For the square example deltaX1 ≈ 16.51,
        // deltaY1 ≈ 33.48, deltaX2 ≈ 33.49 and deltaY2 ≈ 16.51.
        float deltaX1 = (barB - barA) / (1 / originAngle + originAngle);
        float deltaY1 = deltaX1 * originAngle + barA;
        float deltaX2 = (barB + barA) / (1 / originAngle + originAngle);
        float deltaY2 = deltaX2 * originAngle - barA;

        // The outline starts at the notch above the center and visits twelve vertices: each arm's
        // two tip corners, then the notch between it and the next arm on a center line, at barA/s
        // sideways or barA vertically. No reset happens here.
        sharedPath.moveTo(centerX, centerY - barA);

        sharedPath.lineTo(centerX + deltaX1, centerY - deltaY1);
        sharedPath.lineTo(centerX + deltaX2, centerY - deltaY2);
        sharedPath.lineTo(centerX + barA / originAngle, centerY);
        sharedPath.lineTo(centerX + deltaX2, centerY + deltaY2);
        sharedPath.lineTo(centerX + deltaX1, centerY + deltaY1);
        sharedPath.lineTo(centerX, centerY + barA);
        sharedPath.lineTo(centerX - deltaX1, centerY + deltaY1);
        sharedPath.lineTo(centerX - deltaX2, centerY + deltaY2);
        sharedPath.lineTo(centerX - barA / originAngle, centerY);
        sharedPath.lineTo(centerX - deltaX2, centerY - deltaY2);
        sharedPath.lineTo(centerX - deltaX1, centerY - deltaY1);
        sharedPath.close();

        return sharedPath;
    }

    /**
     * Clearing first gives the four builders that do not reset a clean path. Shape types 227 to
     * 232 map to the six builders; any other type returns null and leaves the path empty.
     */
    public static Path buildShape(IconParams params, Rect rect) {
        sharedPath.reset();
        switch (params.getShapeType()) {
            case 227:
                return buildCross(params, rect);
            case 228:
                return buildBar(params, rect);
            case 229:
                return buildDiamond(params, rect);
            case 230:
                return buildDottedBar(params, rect);
            case 231:
                return buildDoubleBar(params, rect);
            case 232:
                return buildWedge(params, rect);
            default:
                return null;
        }
    }


    public static Path buildWedge(IconParams params, Rect rect) {
        float deflateFactor = rect.height();
        // As in buildDoubleBar, tickHeight is each bar's full thickness and tickGap is half the
        // space between the bars; rotationAngle is the stroke's direction in degrees.
        float tickHeight = 0.2352f * deflateFactor;
        float tickGap = deflateFactor * 0.1176f / 2f;
        float rotationAngle = 110f;

        Float[] size = params.getAdjustValues();

        if (size != null && size.length >= 3) {
            if (size[0] != null) {
                tickHeight = size[0] * rect.height();
            }
            if (size[1] != null) {
                // size[1] is scaled by 10/6 into degrees, so a value of 66 gives the default 110.
                rotationAngle = 10f * size[1] / 6f;
            }
            if (size[2] != null) {
                tickGap = size[2] * rect.height() / 2;
            }
        }

        // strokeAngle holds the stroke's slope m with y measured upward: tan 110° ≈ −2.75, negated
        // to about 2.75.
        float strokeAngle = -(float) Math.tan(Math.toRadians(rotationAngle));
        // Half the vertical extent A of a stroke as thick as a bar, so the stroke's edges are y =
        // m·x ± A; for height 100 and the defaults A ≈ 34.4.
        float baseCentralDistanceA = tickHeight * (float) Math.sqrt((strokeAngle * strokeAngle) + 1f) / 2f;

        // Intercept c of a cap line y = −x/m + c, chosen so the cap passes through the point where
        // the stroke's upper edge meets the rect top.
        float deltaYFromLeg2 = (float) rect.height() / 2f - (baseCentralDistanceA - (float) rect.height() / 2f) / (strokeAngle * strokeAngle);
        float deflateDeltaX = rect.exactCenterX();
        float deflateDeltaY = rect.exactCenterY();
        // presetDeltaX1 is where the edge y = m·x + A reaches the rect top, h/2 above center.
        // presetDeltaX2 intersects the other edge with that perpendicular cap, so the stroke end
        // is cut square.
        float presetDeltaX1 = ((float) rect.height() / 2f - baseCentralDistanceA) / strokeAngle;
        float presetDeltaY1 = (float) rect.height() / 2f;
        float presetDeltaX2 = (deltaYFromLeg2 + baseCentralDistanceA) / (1 / strokeAngle + strokeAngle);
        float presetDeltaY2 = presetDeltaX2 * strokeAngle - baseCentralDistanceA;
        // Distance from the center line to each bar's outer edge.
        float presetCentralDistanceA2 = tickHeight + tickGap;
        // outerDeltaX1/2 are where the stroke's two edges cross a bar's outer edge, and
        // eradicatedX1/2 where they cross its inner edge at tickGap; these are the joints between
        // the bars and the stroke.
        float outerDeltaX1 = (presetCentralDistanceA2 - baseCentralDistanceA) / strokeAngle;
        float outerDeltaX2 = (presetCentralDistanceA2 + baseCentralDistanceA) / strokeAngle;

        float eradicatedX1 = (tickGap - baseCentralDistanceA) / strokeAngle;
        float eradicatedX2 = (baseCentralDistanceA + tickGap) / strokeAngle;
        sharedPath.reset();
        // Starts at the upper bar's outer left corner. The trace runs along that edge to the
        // stroke, up to its squared end and back, on to the bar's right end, back along the inner
        // edge, and down the stroke across the gap. It then goes round the lower bar in mirror
        // fashion and up the stroke's other edge.
        sharedPath.moveTo(rect.left + (rect.width() / 8f), rect.exactCenterY() - tickGap - tickHeight);
        // The sign of the slope decides which stroke edge the bar edges meet first, so the two
        // branches list the same joints in swapped order; the default 110° takes this branch.
        if (strokeAngle >= 0) {
            sharedPath.lineTo(deflateDeltaX + outerDeltaX1, deflateDeltaY - presetCentralDistanceA2);
            sharedPath.lineTo(deflateDeltaX + presetDeltaX1, deflateDeltaY - presetDeltaY1);
            sharedPath.lineTo(deflateDeltaX + presetDeltaX2, deflateDeltaY - presetDeltaY2);
            sharedPath.lineTo(deflateDeltaX + outerDeltaX2, deflateDeltaY - presetCentralDistanceA2);
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() - tickGap - tickHeight);
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() - tickGap);
            sharedPath.lineTo(deflateDeltaX + eradicatedX2, deflateDeltaY - tickGap);
            sharedPath.lineTo(deflateDeltaX - eradicatedX1, deflateDeltaY + tickGap);
            // The lower bar's inner edge lies tickGap below center.
            RectLineHelper.addCenterYLine(rect, tickGap, sharedPath, rect.right - (rect.width() / 8f));
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() + tickGap + tickHeight);
            sharedPath.lineTo(deflateDeltaX - outerDeltaX1, deflateDeltaY + presetCentralDistanceA2);
            sharedPath.lineTo(deflateDeltaX - presetDeltaX1, deflateDeltaY + presetDeltaY1);
            sharedPath.lineTo(deflateDeltaX - presetDeltaX2, deflateDeltaY + presetDeltaY2);
            sharedPath.lineTo(deflateDeltaX - outerDeltaX2, deflateDeltaY + presetCentralDistanceA2);
            sharedPath.lineTo(rect.left + (rect.width() / 8f), rect.exactCenterY() + tickGap + tickHeight);
            RectLineHelper.addCenterYLine(rect, tickGap, sharedPath, rect.width() / 8f + rect.left);
            sharedPath.lineTo(deflateDeltaX - eradicatedX2, deflateDeltaY + tickGap);
            sharedPath.lineTo(deflateDeltaX + eradicatedX1, deflateDeltaY - tickGap);
        } else {
            sharedPath.lineTo(deflateDeltaX + outerDeltaX2, deflateDeltaY - presetCentralDistanceA2);
            sharedPath.lineTo(deflateDeltaX + presetDeltaX2, deflateDeltaY - presetDeltaY2);
            sharedPath.lineTo(deflateDeltaX + presetDeltaX1, deflateDeltaY - presetDeltaY1);
            sharedPath.lineTo(deflateDeltaX + outerDeltaX1, deflateDeltaY - presetCentralDistanceA2);
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() - tickGap - tickHeight);
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() - tickGap);
            sharedPath.lineTo(deflateDeltaX + eradicatedX1, deflateDeltaY - tickGap);
            sharedPath.lineTo(deflateDeltaX - eradicatedX2, deflateDeltaY + tickGap);
            RectLineHelper.addCenterYLine(rect, tickGap, sharedPath, rect.right - (rect.width() / 8f));
            sharedPath.lineTo(rect.right - (rect.width() / 8f), rect.exactCenterY() + tickGap + tickHeight);
            sharedPath.lineTo(deflateDeltaX - outerDeltaX2, deflateDeltaY + presetCentralDistanceA2);
            sharedPath.lineTo(deflateDeltaX - presetDeltaX2, deflateDeltaY + presetDeltaY2);
            sharedPath.lineTo(deflateDeltaX - presetDeltaX1, deflateDeltaY + presetDeltaY1);
            sharedPath.lineTo(deflateDeltaX - outerDeltaX1, deflateDeltaY + presetCentralDistanceA2);
            sharedPath.lineTo(rect.left + (rect.width() / 8f), rect.exactCenterY() + tickGap + tickHeight);
            RectLineHelper.addCenterYLine(rect, tickGap, sharedPath, rect.width() / 8f + rect.left);
            sharedPath.lineTo(deflateDeltaX - eradicatedX1, deflateDeltaY + tickGap);
            sharedPath.lineTo(deflateDeltaX + eradicatedX2, deflateDeltaY - tickGap);
        }
        // Both branches end on the upper bar's inner left corner before closing.
        sharedPath.lineTo(rect.left + (rect.width() / 8f), rect.exactCenterY() - tickGap);
        sharedPath.close();

        return sharedPath;
    }

    public static Path buildCross(IconParams params, Rect rect) {
        // Arm thickness scales with the shorter side so the cross fits narrow rects; a 100×60 rect
        // gives tickHeight 7.2, so the arms are 14.4 thick.
        float deflateFactor = Math.min(rect.width(), rect.height());
        float tickHeight = 0.24f * deflateFactor / 2f;

        Float[] size = params.getAdjustValues();
        if (size != null && size.length >= 1 && size[0] != null) {
            tickHeight = size[0] * Math.min(rect.width(), rect.height()) / 2;
        }

        // Horizontal arms end an eighth of the width from each side, and vertical arms an eighth
        // of the height from top and bottom.
        float deflateDeltaX = rect.left + (rect.width() / 8f);
        float presetDeltaX = rect.right - (rect.width() / 8f);
        float presetCentralDistance1 = rect.top + (rect.height() / 8f);

        float presetCentralDistance2 = rect.bottom - (rect.height() / 8f);
        // Traces the twelve corners clockwise from the left arm's upper edge. Each addCenterYLine
        // emits a point on a lower edge, tickHeight below center. No reset happens here.
        sharedPath.moveTo(deflateDeltaX, rect.exactCenterY() - tickHeight);
        sharedPath.lineTo(rect.exactCenterX() - tickHeight, rect.exactCenterY() - tickHeight);
        sharedPath.lineTo(rect.exactCenterX() - tickHeight, presetCentralDistance1);
        sharedPath.lineTo(rect.exactCenterX() + tickHeight, presetCentralDistance1);
        sharedPath.lineTo(rect.exactCenterX() + tickHeight, rect.exactCenterY() - tickHeight);
        sharedPath.lineTo(presetDeltaX, rect.exactCenterY() - tickHeight);
        RectLineHelper.addCenterYLine(rect, tickHeight, sharedPath, presetDeltaX);
        RectLineHelper.addCenterYLine(rect, tickHeight, sharedPath, rect.exactCenterX() + tickHeight);
        sharedPath.lineTo(rect.exactCenterX() + tickHeight, presetCentralDistance2);
        sharedPath.lineTo(rect.exactCenterX() - tickHeight, presetCentralDistance2);
        RectLineHelper.addCenterYLine(rect, tickHeight, sharedPath, rect.exactCenterX() - tickHeight);
        RectLineHelper.addCenterYLine(rect, tickHeight, sharedPath, deflateDeltaX);
        sharedPath.close();

        return sharedPath;
    }

}
