/*
 * Typed accessors over a PropertyMap keyed by short numbers and holding int values, with booleans
 * stored as 1 or 0. Setters write raw values, and getters fall back to a per-key default when the
 * key is absent. The three apply methods and applyLayout resolve many keys at once and copy them
 * into TextStyle, BoxStyle, LineStyle or Layout, converting most box and line values with the
 * fixed 0.06666667F factor. One shared instance is used through getInstance, and its Context field
 * is shared state: it must be set with setContext before applyBoxStyle for box placement to scale
 * to the display width.
 */
package style;

import android.content.Context;

import app.constants.AppConstants;

import app.numbers.LineInfo;
import app.numbers.Section;

import style.BoxStyle;
import style.Layout;
import style.LineStyle;
import style.TextStyle;

import render.DrawContext;

/**
 * Typed get/set accessors for style properties stored in a {@link PropertyMap}.
 *
 * A missing key reads back as {@code Integer.MIN_VALUE}. Getters taking two maps
 * read the local map first and fall back to the section map, then to a default.
 */
public class StyleSerializer {
    /**
     * Created eagerly and public, so every caller of getInstance shares the same context field
     * unless this field is reassigned.
     */
    public static StyleSerializer instance = new StyleSerializer();
    /**
     * Non-null switches applyBoxStyle to display-based scaling of left offset and box width;
     * written only by setContext and clearContext.
     */
    public Context c;
    public int mode = 0;


    /**
     * Returns the shared instance, so setContext called by one user affects applyBoxStyle for all
     * users.
     */
    public static StyleSerializer getInstance() {
        return instance;
    }

    // ========================================
    // FONT SIZE (key 1)
    // ========================================

    public void setFontSize(PropertyMap update, int size) {
        // Stored unscaled; when neither map holds key 1, getFontSize falls back to 12.
        update.put((short) 1, size);
    }

    // ========================================
    // FOREGROUND COLOR (key 3)
    // ========================================

    public void setForegroundColor(PropertyMap update, int color) {
        // When neither map holds key 3, getForegroundColor yields 0xFF000000, opaque black as an
        // Android ARGB int.
        update.put((short) 3, color);
    }


    // ========================================
    // SHADOWED (key 4)
    // ========================================

    public void setShadowed(PropertyMap update, boolean val) {
        // Readers compare against 1 only, so any stored value other than 1 reads back as false.
        update.put((short) 4, val ? 1 : 0);
    }
    // ========================================
    // ITALIC (key 7)
    // ========================================

    public void setItalic(PropertyMap update, boolean val) {
        // Stored as 1 or 0; a local 0 hides a section 1 because isItalic falls back only on an
        // absent key.
        update.put((short) 7, val ? 1 : 0);
    }

    // ========================================
    // SHADOW COLOR (key 9)
    // ========================================

    public void setShadowColor(PropertyMap update, int color) {
        // When neither map holds key 9, getShadowColor returns the resolved foreground color
        // instead.
        update.put((short) 9, color);
    }

    // ========================================
    // PADDING (key 10)
    // ========================================

    public void setPadding(PropertyMap update, int padding) {
        // applyTextStyle narrows the resolved padding to short, so values outside the short range
        // wrap around.
        update.put((short) 10, padding);
    }

    // ========================================
    // ALIGNMENT (key 11)
    // ========================================

    public void setAlignment(PropertyMap update, int align) {
        // An absent alignment resolves to -1 in getAlignment.
        update.put((short) 11, align);
    }

    // ========================================
    // TRAILING SPACE (key 12)
    // ========================================

    public void setTrailingSpace(PropertyMap update, int space) {
        // Read back only through getTrailingSpace, which looks at the local map and never at a
        // section map.
        update.put((short) 12, space);
    }

    // ========================================
    // TIME CODE (key 13)
    // ========================================

    public void setTimeCode(PropertyMap update, int tc) {
        // getTimeCode reads this key from the local map only and returns -1 when it is absent.
        update.put((short) 13, tc);
    }

    // ========================================
    // WIDTH PERCENT (key 14)
    // ========================================

    public void setWidthPercent(PropertyMap update, int percent) {
        // getWidthPercent resolves an absent value to 100.
        update.put((short) 14, percent);
    }

    // ========================================
    // MAX LINES (key 16)
    // ========================================

    public void setMaxLines(PropertyMap update, int maxLines) {
        // applyTextStyle casts the value to byte, so 300 becomes 44; getMaxLines never consults
        // the section map.
        update.put((short) 16, maxLines);
    }

    // ========================================
    // GETTERS
    // ========================================

    public int getTrailingSpace(PropertyMap local) {
        int ts;
        ts = local.get((short) 12);
        // -1 when the local map lacks key 12; the section map plays no part here.
        return ts != Integer.MIN_VALUE ? ts : -1;
    }


    /**
     * Fallback happens only when the local key is absent, so a local 0 overrides a section 1;
     * absent in both maps gives false.
     */
    public boolean isShadowed(PropertyMap section, PropertyMap local) {
        int v = local.get((short) 4);
        if (v == Integer.MIN_VALUE) v = section.get((short) 4);
        return v == 1;
    }

    public boolean isItalic(PropertyMap section, PropertyMap local) {
        int v = local.get((short) 7);
        if (v == Integer.MIN_VALUE) v = section.get((short) 7);
        return v == 1;
    }

    /**
     * Key 6 is written by setBold; the same local-then-section rule applies, and absent in both
     * maps gives false.
     */
    public boolean isBold(PropertyMap section, PropertyMap local) {
        int v = local.get((short) 6);
        if (v == Integer.MIN_VALUE) v = section.get((short) 6);
        return v == 1;
    }

    public int getForegroundColor(PropertyMap section, PropertyMap local) {
        int c = local.get((short) 3);
        if (c == Integer.MIN_VALUE) c = section.get((short) 3);
        // Local, then section, then opaque black; a stored value of Integer.MIN_VALUE cannot be
        // told apart from absent.
        return c != Integer.MIN_VALUE ? c : 0xFF000000;
    }

    public int getShadowColor(PropertyMap section, PropertyMap local) {
        int c = local.get((short) 9);
        if (c == Integer.MIN_VALUE) c = section.get((short) 9);
        // The fallback repeats the full foreground lookup, so with a local foreground color and no
        // shadow color in either map the shadow takes that same local color.
        return c != Integer.MIN_VALUE ? c : getForegroundColor(section, local);
    }

    public int getPadding(PropertyMap section, PropertyMap local) {
        int p = local.get((short) 10);
        if (p == Integer.MIN_VALUE) p = section.get((short) 10);
        // Absent in both maps gives 0.
        return p != Integer.MIN_VALUE ? p : 0;
    }

    public int getAlignment(PropertyMap section, PropertyMap local) {
        int a = local.get((short) 11);
        if (a == Integer.MIN_VALUE) a = section.get((short) 11);
        // Absent in both maps gives -1.
        return a != Integer.MIN_VALUE ? a : -1;
    }

    public void setLayer(PropertyMap update, int layer) {
        // Key 0; getLayer returns -1 when it is absent.
        update.put((short) 0, layer);
    }

    // ========================================
    // LAYOUT PROPERTIES
    // ========================================

    public void applyLayout(Layout layout, PropertyMap local) {
        // The four edge values are constants written on every call and are not read from the map;
        // only the last three fields come from local keys.
        layout.left = 0;
        layout.top = 7;
        layout.right = 7;
        layout.bottom = 0;
        // Window color from key 12297 is multiplied by the 1/15 factor and truncated, so 150 gives
        // 10 and the default 0 gives 0.
        layout.windowWidth = (int) (getWindowColor(local) * 0.06666667F);
        // The byte cast keeps only the low 8 bits of the stored highlight value.
        layout.highlightColor = (byte) getHighlightColor(local);
        // Reads key 8202, the same key and default as getRotation.
        layout.rotationRaw = getRotationRaw(local);
    }

    /**
     * Apply all text style properties, local values taking priority over section values.
     */
    public void applyTextStyle(TextStyle ts, PropertyMap section, PropertyMap local) {
        // reset runs first; every field assigned below is then replaced by its resolved value.
        ts.reset();
        ts.rowIndex = getRowIndex(section, local);
        ts.fontSize = getFontSize(section, local);
        ts.widthPercent = getWidthPercent(section, local);
        ts.foregroundColor = getForegroundColor(section, local);
        ts.shadowed = isShadowed(section, local);
        ts.centered = isCentered(section, local);
        ts.bold = isBold(section, local);
        ts.italic = isItalic(section, local);
        ts.edgeWidth = getEdgeWidth(section, local);
        ts.shadowColor = getShadowColor(section, local);
        // Narrowed to short; padding 70000 wraps to 4464.
        ts.padding = (short) getPadding(section, local);
        ts.alignment = getAlignment(section, local);
        // The max lines default -1 survives the byte cast as -1.
        ts.maxLines = (byte) getMaxLines(section, local);
        // Section comes from local key 15 only and is narrowed to byte, with -1 when absent.
        ts.section = (byte) getSection(local);
    }

    /**
     * Reads only the local map; every offset and size is converted from stored units to drawing
     * units, either by the 1/15 factor or by the display scale.
     */
    public void applyBoxStyle(BoxStyle pbs, PropertyMap local) {
        pbs.reset();
        // Style id and anchor are stored as ints but narrowed to byte on read.
        pbs.styleId = getStyleId(local);
        pbs.anchor = getAnchor(local);
        // With a context and a non-zero left offset, left offset and box width are scaled to the
        // display instead of by the fixed factor 0.06666667F (1/15) used for every other box field.
        if (this.c != null && getLeftOffset(local) != 0) {
            // Scale so that the left offset value maps onto the screen width minus 20 pixels
            float screenWidth = this.c.getResources().getDisplayMetrics().widthPixels;
            // The non-zero check in the condition keeps this float division from producing
            // infinity.
            float leftOffset = getLeftOffset(local);
            // The scale is written to the global AppConstants.CURRENT_SCALE as a side effect, and
            // box width below reads it back. A 1080 px wide screen with the default left offset
            // 1000 gives scale 1.06, left offset 1060 and box width 1200 * 1.06 = 1272. A stored
            // left offset of 0 takes the fixed-factor branch below instead.
            pbs.leftOffset = (int) (leftOffset * (AppConstants.CURRENT_SCALE = ((screenWidth - 20f) * 1f / leftOffset)));
            pbs.boxWidth = (int) (getBoxWidth(local) * AppConstants.CURRENT_SCALE);

        } else {
            // Without a context, or with a left offset of 0, CURRENT_SCALE keeps whatever value an
            // earlier context call left in it. With the default 1000 the left offset comes out as 66 and box width 1200 / 15
            // = 80.
            pbs.leftOffset = (int) (getLeftOffset(local) * 0.06666667F);
            pbs.boxWidth = (int) (getBoxWidth(local) * 0.06666667F);
        }
        // These fields always use the fixed factor, whether or not a context is set, so with
        // defaults top and height become 120 and right and bottom become 96.
        pbs.rightOffset = (int) (getRightOffset(local) * 0.06666667F);
        pbs.bottomOffset = (int) (getBottomOffset(local) * 0.06666667F);
        pbs.topOffset = (int) (getTopOffset(local) * 0.06666667F);
        pbs.boxHeight = (int) (getBoxHeight(local) * 0.06666667F);
        // Line height and baseline default to 850, which truncates to 56.
        pbs.lineHeight = (int) (getLineHeight(local) * 0.06666667F);
        pbs.baseline = (int) (getBaseline(local) * 0.06666667F);
        // Rotation and skew are copied without scaling, so their -1 defaults pass through
        // unchanged.
        pbs.rotation = getRotation(local);
        pbs.skew = getSkew(local);
        // Kept as float, so the fraction survives: the default -1 becomes about -0.0667 rather
        // than 0.
        pbs.spacing = getSpacing(local) * 0.06666667F;
    }

    /**
     * Resolves line values from the local map, then, only when both indices are set and a draw
     * context is given, derives top and bottom from a word's metrics and adjusts stroke width,
     * bottom and span count.
     */
    public void applyLineStyle(DrawContext dc, LineStyle ls, PropertyMap local) {
        ls.reset();
        // The int cast truncates toward zero, so the ruby index default -1 becomes 0 after
        // scaling.
        ls.rubyIndex = (int) (getRubyIndex(local) * 0.06666667F);
        ls.strokeWidth = (int) (getStrokeWidth(local) * 0.06666667F);
        ls.outlineOffset = (int) (getOutlineOffset(local) * 0.06666667F);
        ls.shadowOffset = (int) (getShadowOffset(local) * 0.06666667F);
        ls.borderWidth = (int) (getBorderWidth(local) * 0.06666667F);
        // An absent fill mode resolves to 1, which skips the extra scale division below.
        ls.fillMode = (byte) getFillMode(local);
        ls.scale = getScale(local);
        // For fill modes 3 and 4 the scale is divided by 15 again; a stored 150 gives 1.5 and then
        // 0.1.
        if (ls.fillMode == 3 || ls.fillMode == 4) {
            ls.scale = ls.scale * 0.06666667F;
        }
        ls.borderColorIndex = (byte) getBorderColorIndex(local);
        // Negative span counts also truncate toward zero: -20 times 1/15 is -1.33, giving -1.
        ls.spanCount = (int) (getSpanCount(local) * 0.06666667F);
        ls.maskIndex = getMaskIndex(local);
        ls.glyphIndex = (byte) getGlyphIndex(local);
        ls.zoom = getZoom(local);
        // Either index unset at -1, or no draw context, ends the call before top and bottom are
        // assigned here.
        if(ls.maskIndex < 0 || ls.glyphIndex < 0 || dc == null) {
            return;
        }
        // The mask index selects a section and the glyph index selects a word within that section.
        int currentSection =  ls.maskIndex;
        int currentLine = ls.glyphIndex;
        Section strokeSection = dc.getLayout().getSections().getEntry(currentSection);
        // A null section or word leaves top and bottom as they were after reset.
        if(strokeSection != null) {

            LineInfo info = strokeSection.getWord(currentLine);
            if(info != null) {
                // With word length 300 and height 150, top is 20 and bottom is 20 + 10 = 30.
                ls.top = (int) (info.getLength() * 0.06666667F);
                ls.bottom = (int) (info.getHeight() * 0.06666667F) + ls.top ;
                // True only when stroke width is non-zero and differs from top.
                boolean writeToTop = ls.strokeWidth - ls.top != 0 && ls.strokeWidth != 0;
                if (writeToTop) {
                    // Since bottom is top plus the scaled height, this holds only when stroke
                    // width equals minus that height; with top 20 and bottom 30, a stroke of -10
                    // becomes 30.
                    if(ls.strokeWidth + ls.bottom == ls.top){
                        ls.strokeWidth = ls.bottom;
                        }
                    // On this branch the computed bottom is discarded and replaced by the span
                    // count, or 0 when the span is negative.
                    if(ls.spanCount >= 0){
                        ls.bottom = ls.spanCount;
                    } else {
                        ls.bottom = 0;
                    }
                    if(ls.spanCount == 0) {
                        if(ls.top - ls.strokeWidth > 0) {
                            // With span 0, top 20 and stroke 5, the span becomes -15.
                            ls.spanCount -= (ls.top - ls.strokeWidth);
                        }
                    }

                } else {
                    if(ls.spanCount == 0) {
                        // With top 20 and bottom 30, a zero span becomes 10, and the next check
                        // then raises it to 40 because bottom exceeds it.
                        ls.spanCount = -(ls.top - ls.bottom);
                    }
                    if(ls.spanCount < 0){
                        // A negative span moves bottom into stroke width and clears bottom.
                        ls.strokeWidth = ls.bottom;
                        ls.bottom = 0;
                    } else if (ls.bottom > ls.spanCount){
                        ls.spanCount += ls.bottom;
                    }

                }
            }
        }

    }

    public int getRowIndex(PropertyMap section, PropertyMap local) {
        int row = local.get((short) 2);
        if (row == Integer.MIN_VALUE) row = section.get((short) 2);
        // Absent in both maps gives -1.
        return row != Integer.MIN_VALUE ? row : -1;
    }

    public int getLeftOffset(PropertyMap local) {
        int v = local.get((short) 8192);
        // The default 1000 is non-zero, so an unset left offset still takes the display-scaled
        // branch in applyBoxStyle when a context is set.
        return v != Integer.MIN_VALUE ? v : 1000;
    }

    public int getSection(PropertyMap local) {
        int v = local.get((short) 15);
        // Local map only; -1 when absent.
        return v != Integer.MIN_VALUE ? v : -1;
    }

    /**
     * Max lines, read from the local map only.
     */
    public int getMaxLines(PropertyMap section, PropertyMap local) {
        int lines = local.get((short) 16);
        return lines != Integer.MIN_VALUE ? lines : -1;
    }

    public boolean isCentered(PropertyMap section, PropertyMap local) {
        int v = local.get((short) 5);
        if (v == Integer.MIN_VALUE) v = section.get((short) 5);
        // Key 5; absent in both maps, or any stored value other than 1, gives false.
        return v == 1;
    }

    public int getWidthPercent(PropertyMap section, PropertyMap local) {
        int v = local.get((short) 14);
        if (v == Integer.MIN_VALUE) v = section.get((short) 14);
        // Absent in both maps gives 100.
        return v != Integer.MIN_VALUE ? v : 100;
    }

    public int getFontSize(PropertyMap section, PropertyMap local) {
        int sizeValue = local.get((short) 1);
        if (sizeValue == Integer.MIN_VALUE) {
            sizeValue = section.get((short) 1);
            // 12 is returned only when both maps lack key 1; a local value is returned as stored.
            return sizeValue == Integer.MIN_VALUE ? 12 : sizeValue;
        }
        return sizeValue;
    }


    // ========================================
    // LOCAL PROPERTY GETTERS
    // ========================================

    public int getTopOffset(PropertyMap local) {
        int topPercent = local.get((short) 8195);
        if (topPercent != Integer.MIN_VALUE) return topPercent;
        // The default 1800 becomes 120 after the fixed factor in applyBoxStyle.
        return 1800;
    }

    public int getRightOffset(PropertyMap local) {
        int rightPercent = local.get((short) 8196);
        if (rightPercent != Integer.MIN_VALUE) return rightPercent;
        return 1440;
    }

    public int getBottomOffset(PropertyMap local) {
        int bottomPercent = local.get((short) 8197);
        if (bottomPercent != Integer.MIN_VALUE) return bottomPercent;
        return 1440;
    }

    public int getBoxHeight(PropertyMap local) {
        int boxHeightPercent = local.get((short) 8194);
        if (boxHeightPercent != Integer.MIN_VALUE) return boxHeightPercent;
        return 1800;
    }

    public int getBoxWidth(PropertyMap local) {
        int boxWidthPercent = local.get((short) 8193);
        if (boxWidthPercent != Integer.MIN_VALUE) return boxWidthPercent;
        // The default 1200 becomes 80 with the fixed factor, or 1200 times the display scale when
        // a context is set.
        return 1200;
    }

    public int getLineHeight(PropertyMap local) {
        int lineHeightPercent = local.get((short) 8199);
        if (lineHeightPercent != Integer.MIN_VALUE) return lineHeightPercent;
        return 850;
    }

    public int getBaseline(PropertyMap local) {
        int baselinePercent = local.get((short) 8200);
        if (baselinePercent != Integer.MIN_VALUE) return baselinePercent;
        return 850;
    }

    public byte getAnchor(PropertyMap local) {
        int anchor = local.get((short) 8201);
        // Narrowed to byte, so only the low 8 bits of a stored anchor survive.
        if (anchor != Integer.MIN_VALUE) return (byte) anchor;
        return 0;
    }

    public int getRotation(PropertyMap local) {
        int rotationValue = local.get((short) 8202);
        if (rotationValue != Integer.MIN_VALUE) return rotationValue;
        // Shares key 8202 and the -1 default with getRotationRaw, so the two always return the
        // same value.
        return -1;
    }

    public int getSkew(PropertyMap local) {
        int skewValue = local.get((short) 8203);
        if (skewValue != Integer.MIN_VALUE) return skewValue;
        // Copied unscaled into BoxStyle, like rotation.
        return -1;
    }

    public int getSpacing(PropertyMap local) {
        int spacingValue = local.get((short) 8204);
        if (spacingValue != Integer.MIN_VALUE) return spacingValue;
        return -1;
    }

    public int getZoom(PropertyMap local) {
        int zoomValue = local.get((short) 4110);
        if (zoomValue != Integer.MIN_VALUE) return zoomValue;
        // Key 4110 is copied unscaled into LineStyle.zoom.
        return -1;
    }

    public int getTimeCode(PropertyMap local) {
        int value = local.get((short) 13);
        return value != Integer.MIN_VALUE ? value : -1;
    }

    public int getFillMode(PropertyMap local) {
        int fillMode = local.get((short) 4106);
        if (fillMode != Integer.MIN_VALUE) return fillMode;
        // The default 1 is outside the modes 3 and 4 that trigger extra scale division.
        return 1;
    }

    /**
     * Scale factor, stored as hundredths.
     */
    public float getScale(PropertyMap local) {
        int scaleValue = local.get((short) 4105);
        if (scaleValue != Integer.MIN_VALUE) {
            // Hundredths to float: stored 150 gives 1.5.
            return scaleValue / 100.0f;
        }
        return 1.0f;
    }

    public int getEdgeWidth(PropertyMap section, PropertyMap local) {
        int w = local.get((short) 8);
        if (w == Integer.MIN_VALUE) w = section.get((short) 8);
        return w != Integer.MIN_VALUE ? w : 0;
    }

    /**
     * True when unset.
     */
    public boolean isWindowVisible(PropertyMap local) {
        int v = local.get((short) 12298);
        // Visible when unset or when 1; a stored 0 or any other value hides it.
        return v == Integer.MIN_VALUE || v == 1;
    }

    public int getBorderWidth(PropertyMap local) {
        int w = local.get((short) 4101);
        // Scaled by the 1/15 factor in applyLineStyle; absent gives 0.
        return w != Integer.MIN_VALUE ? w : 0;
    }

    // ========================================
    // EXTENDED PROPERTY GETTERS
    // ========================================

    public int getStrokeWidth(PropertyMap local) {
        int v = local.get((short) 4097);
        // A default of 0 makes writeToTop false in applyLineStyle.
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getShadowOffset(PropertyMap local) {
        int v = local.get((short) 4100);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getOutlineOffset(PropertyMap local) {
        int v = local.get((short) 4099);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getBorderColorIndex(PropertyMap local) {
        int v = local.get((short) 4102);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getSpanCount(PropertyMap local) {
        int v = local.get((short) 4104);
        // A default of 0 triggers the zero-span adjustments in applyLineStyle.
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getRubyIndex(PropertyMap local) {
        int v = local.get((short) 4111);
        return v != Integer.MIN_VALUE ? v : -1;
    }

    public int getMaskIndex(PropertyMap local) {
        int v = local.get((short) 4109);
        return v != Integer.MIN_VALUE ? v : -1;
    }

    public int getGlyphIndex(PropertyMap local) {
        int v = local.get((short) 4108);
        return v != Integer.MIN_VALUE ? v : -1;
    }

    public int getAttr4096(PropertyMap local) {
        int v = local.get((short) 4096);
        // Defaults differ by key: 4096 and 4107 resolve to -1, while 4098 and 4103 resolve to 0.
        return v != Integer.MIN_VALUE ? v : -1;
    }

    public int getAttr4098(PropertyMap local) {
        int v = local.get((short) 4098);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr4103(PropertyMap local) {
        int v = local.get((short) 4103);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr4107(PropertyMap local) {
        int v = local.get((short) 4107);
        return v != Integer.MIN_VALUE ? v : -1;
    }

    /**
     * True when unset. The index argument is not used.
     */
    public boolean isRubyVisible(PropertyMap local, int index) {
        int v = local.get((short) 12299);
        return v == Integer.MIN_VALUE || v == 1;
    }

    public boolean isFlag12300(PropertyMap local) {
        int v = local.get((short) 12300);
        // Unlike the visibility getters, these flags read false when unset; only a stored 1 gives
        // true.
        return v == 1;
    }

    public boolean isFlag12301(PropertyMap local) {
        int v = local.get((short) 12301);
        return v == 1;
    }

    public boolean isFlag12302(PropertyMap local) {
        int v = local.get((short) 12302);
        return v == 1;
    }

    public boolean isFlag12303(PropertyMap local) {
        int v = local.get((short) 12303);
        return v == 1;
    }

    public int getAttr12288(PropertyMap local) {
        int v = local.get((short) 12288);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getColor12289(PropertyMap local) {
        int v = local.get((short) 12289);
        // The color getters in this range default to opaque black, and the attribute getters
        // default to 0.
        return v != Integer.MIN_VALUE ? v : 0xFF000000;
    }

    public int getAttr12290(PropertyMap local) {
        int v = local.get((short) 12290);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getColor12291(PropertyMap local) {
        int v = local.get((short) 12291);
        return v != Integer.MIN_VALUE ? v : 0xFF000000;
    }

    public int getAttr12292(PropertyMap local) {
        int v = local.get((short) 12292);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getColor12293(PropertyMap local) {
        int v = local.get((short) 12293);
        return v != Integer.MIN_VALUE ? v : 0xFF000000;
    }

    public int getAttr12294(PropertyMap local) {
        int v = local.get((short) 12294);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getColor12295(PropertyMap local) {
        int v = local.get((short) 12295);
        return v != Integer.MIN_VALUE ? v : 0xFF000000;
    }

    public int getAttr12296(PropertyMap local) {
        int v = local.get((short) 12296);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr12305(PropertyMap local) {
        int v = local.get((short) 12305);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr12306(PropertyMap local) {
        int v = local.get((short) 12306);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr12307(PropertyMap local) {
        int v = local.get((short) 12307);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public int getAttr12308(PropertyMap local) {
        int v = local.get((short) 12308);
        return v != Integer.MIN_VALUE ? v : 0;
    }

    public byte getStyleId(PropertyMap local) {
        int value = local.get((short) 8198);
        // Narrowed to byte on read, matching the byte taken by setStyleId.
        return value != Integer.MIN_VALUE ? (byte) value : 0;
    }

    public int getWindowColor(PropertyMap local) {
        int value = local.get((short) 12297);
        return value != Integer.MIN_VALUE ? value : 0;
    }

    public int getHighlightColor(PropertyMap local) {
        int value = local.get((short) 12304);
        return value != Integer.MIN_VALUE ? value : 0;
    }

    public int getRotationRaw(PropertyMap local) {
        int value = local.get((short) 8202);
        return value != Integer.MIN_VALUE ? value : -1;
    }

    public int getLayer(PropertyMap local) {
        int layerValue = local.get((short) 0);
        if (layerValue != Integer.MIN_VALUE) return layerValue;
        // -1 when key 0 is absent.
        return -1;
    }

    // ========================================
    // SETTERS
    // ========================================

    public void setRowIndex(PropertyMap update, int row) {
        // Writing Integer.MIN_VALUE through any int setter makes the key read back as absent.
        update.put((short) 2, row);
    }

    public void setCentered(PropertyMap update, boolean val) {
        // Booleans are stored as 1 or 0, as in the other flag setters.
        update.put((short) 5, val ? 1 : 0);
    }

    public void setBold(PropertyMap update, boolean val) {
        update.put((short) 6, val ? 1 : 0);
    }

    public void setEdgeWidth(PropertyMap update, int width) {
        update.put((short) 8, width);
    }

    public void setSection(PropertyMap update, int section) {
        update.put((short) 15, section);
    }

    public void setAttr4096(PropertyMap update, int value) {
        update.put((short) 4096, value);
    }

    public void setStrokeWidth(PropertyMap update, int width) {
        update.put((short) 4097, width);
    }

    public void setAttr4098(PropertyMap update, int value) {
        update.put((short) 4098, value);
    }

    public void setOutlineOffset(PropertyMap update, int offset) {
        update.put((short) 4099, offset);
    }

    public void setShadowOffset(PropertyMap update, int offset) {
        update.put((short) 4100, offset);
    }

    public void setBorderWidth(PropertyMap update, int width) {
        update.put((short) 4101, width);
    }

    public void setBorderColorIndex(PropertyMap update, int index) {
        update.put((short) 4102, index);
    }

    public void setAttr4103(PropertyMap update, int value) {
        update.put((short) 4103, value);
    }

    public void setSpanCount(PropertyMap update, int count) {
        update.put((short) 4104, count);
    }

    /**
     * Stored as hundredths.
     */
    public void setScale(PropertyMap update, float scale) {
        // Hundredths, truncated: 1.234f stores 123, which reads back as 1.23; a very large
        // negative float saturates to Integer.MIN_VALUE and then reads as unset, giving 1.0.
        update.put((short) 4105, (int) (scale * 100.0F));
    }

    public void setFillMode(PropertyMap update, int fillMode) {
        update.put((short) 4106, fillMode);
    }

    public void setAttr4107(PropertyMap update, int value) {
        update.put((short) 4107, value);
    }

    public void setGlyphIndex(PropertyMap update, int index) {
        update.put((short) 4108, index);
    }

    public void setMaskIndex(PropertyMap update, int index) {
        update.put((short) 4109, index);
    }

    public void setZoom(PropertyMap update, int zoom) {
        update.put((short) 4110, zoom);
    }

    public void setRubyIndex(PropertyMap update, int index) {
        update.put((short) 4111, index);
    }

    public void setLeftOffset(PropertyMap update, int offset) {
        update.put((short) 8192, offset);
    }

    public void setBoxWidth(PropertyMap update, int width) {
        update.put((short) 8193, width);
    }

    public void setBoxHeight(PropertyMap update, int height) {
        update.put((short) 8194, height);
    }

    public void setTopOffset(PropertyMap update, int offset) {
        update.put((short) 8195, offset);
    }

    public void setRightOffset(PropertyMap update, int offset) {
        update.put((short) 8196, offset);
    }

    public void setBottomOffset(PropertyMap update, int offset) {
        update.put((short) 8197, offset);
    }

    public void setStyleId(PropertyMap update, byte styleId) {
        // The byte is sign-extended to int, so -1 is stored as -1 and reads back unchanged.
        update.put((short) 8198, styleId);
    }

    public void setLineHeight(PropertyMap update, int height) {
        update.put((short) 8199, height);
    }

    public void setBaseline(PropertyMap update, int baseline) {
        update.put((short) 8200, baseline);
    }

    public void setAnchor(PropertyMap update, byte anchor) {
        update.put((short) 8201, anchor);
    }

    public void setRotation(PropertyMap update, int rotation) {
        // setRotation and setRotationRaw both write key 8202, so whichever runs last wins.
        update.put((short) 8202, rotation);
    }

    public void setRotationRaw(PropertyMap update, int rotation) {
        update.put((short) 8202, rotation);
    }

    public void setSkew(PropertyMap update, int skew) {
        update.put((short) 8203, skew);
    }

    public void setSpacing(PropertyMap update, int spacing) {
        update.put((short) 8204, spacing);
    }

    public void setAttr12288(PropertyMap update, int value) {
        update.put((short) 12288, value);
    }

    public void setColor12289(PropertyMap update, int color) {
        update.put((short) 12289, color);
    }

    public void setAttr12290(PropertyMap update, int value) {
        update.put((short) 12290, value);
    }

    public void setColor12291(PropertyMap update, int color) {
        update.put((short) 12291, color);
    }

    public void setAttr12292(PropertyMap update, int value) {
        update.put((short) 12292, value);
    }

    public void setColor12293(PropertyMap update, int color) {
        update.put((short) 12293, color);
    }

    public void setAttr12294(PropertyMap update, int value) {
        update.put((short) 12294, value);
    }

    public void setColor12295(PropertyMap update, int color) {
        update.put((short) 12295, color);
    }

    public void setAttr12296(PropertyMap update, int value) {
        update.put((short) 12296, value);
    }

    public void setWindowColor(PropertyMap update, int value) {
        update.put((short) 12297, value);
    }

    public void setWindowVisible(PropertyMap update, boolean val) {
        // The getter treats an unset key as visible, so only storing false hides the window.
        update.put((short) 12298, val ? 1 : 0);
    }

    public void setRubyVisible(PropertyMap update, boolean val) {
        // isRubyVisible treats an unset key as visible, so only storing false hides it.
        update.put((short) 12299, val ? 1 : 0);
    }

    public void setFlag12300(PropertyMap update, boolean val) {
        update.put((short) 12300, val ? 1 : 0);
    }

    public void setFlag12301(PropertyMap update, boolean val) {
        update.put((short) 12301, val ? 1 : 0);
    }

    public void setFlag12302(PropertyMap update, boolean val) {
        update.put((short) 12302, val ? 1 : 0);
    }

    public void setFlag12303(PropertyMap update, boolean val) {
        update.put((short) 12303, val ? 1 : 0);
    }

    public void setHighlightColor(PropertyMap update, int value) {
        update.put((short) 12304, value);
    }

    public void setAttr12305(PropertyMap update, int value) {
        update.put((short) 12305, value);
    }

    public void setAttr12306(PropertyMap update, int value) {
        update.put((short) 12306, value);
    }

    public void setAttr12307(PropertyMap update, int value) {
        update.put((short) 12307, value);
    }

    public void setAttr12308(PropertyMap update, int value) {
        update.put((short) 12308, value);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Clear the application context.
     */
    public void clearContext() {
        // After this, applyBoxStyle scales left offset and box width by the fixed factor.
        this.c = null;
    }

    /**
     * A key explicitly set to Integer.MIN_VALUE reports false, the same as a missing key.
     */
    public boolean hasKey(PropertyMap properties, short key) {
        // Missing keys read back as Integer.MIN_VALUE
        return properties.get(key) != Integer.MIN_VALUE;
    }

    /**
     * Stored on the shared instance and held until clearContext; must be set before applyBoxStyle
     * for display-width scaling.
     */
    public void setContext(Context context) {
        this.c = context;
    }
}
