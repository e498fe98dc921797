/*
 * Wraps one XmlPullParser and reads a tag's attributes from TypedArrays through it. OooOOOo
 * obtains the array for the current tag. The named reads then pass the same parser to
 * TypedArrayUtils, which checks by name that the parser's current tag sets the attribute and
 * returns the default without touching the array when it does not. For that reason the parser must
 * still be on the tag the array came from. The index-only reads skip that check and go straight to
 * the TypedArray.
 */
package vectordrawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

import o000OO0O.OooO0o_2;

/**
 * Reads a vector drawable's XML: the parser at its current tag and typed attribute reads that fall
 * back to the default when the tag lacks the named attribute (AndroidX TypedArrayUtils).
 */
public final class oo00o_2 {

    /**
     * Every named read uses this parser. Advancing it between obtaining an array and reading from
     * it makes the name check look at the wrong tag.
     */
    private final XmlPullParser parser;

    public oo00o_2(XmlPullParser parser) {
        this.parser = parser;
    }

    public XmlPullParser OooOOOO() {
        return parser;
    }

    /** The attributes of the current tag, styled by the theme when there is one. */
    public TypedArray OooOOOo(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        // Both branches pass 0 for defStyleAttr and defStyleRes, so the values come only from the
        // tag itself, plus theme references when a theme is given.
        return theme != null ? theme.obtainStyledAttributes(attrs, styleable, 0, 0)
                : res.obtainAttributes(attrs, styleable);
    }

    public boolean OooO(TypedArray array, String name, int index, boolean defaultValue) {
        return TypedArrayUtils.getNamedBoolean(array, parser, name, index, defaultValue);
    }

    public float OooOO0o(TypedArray array, String name, int index, float defaultValue) {
        return TypedArrayUtils.getNamedFloat(array, parser, name, index, defaultValue);
    }

    public int OooOOO0(TypedArray array, String name, int index, int defaultValue) {
        return TypedArrayUtils.getNamedInt(array, parser, name, index, defaultValue);
    }

    public float OooO0o(TypedArray array, int index, float defaultValue) {
        return array.getDimension(index, defaultValue);
    }

    public float OooO0oO(TypedArray array, int index, float defaultValue) {
        return array.getFloat(index, defaultValue);
    }

    public int OooO0oo(TypedArray array, int index, int defaultValue) {
        return array.getInt(index, defaultValue);
    }

    /**
     * TypedArray returns null here when the tag does not set the attribute.
     */
    public String OooOOO(TypedArray array, int index) {
        return array.getString(index);
    }

    /**
     * This read takes no default: TypedArrayUtils returns null when the tag lacks the attribute,
     * so callers must handle a missing colour.
     */
    public ColorStateList OooOO0(TypedArray array, Resources.Theme theme, String name, int index) {
        return TypedArrayUtils.getNamedColorStateList(array, parser, theme, name, index);
    }

    /**
     * Unlike the colour-list read, this one takes a default, which TypedArrayUtils turns into the
     * complex color when the attribute is absent. The result is wrapped in OooO0o_2.
     */
    public OooO0o_2 OooOO0O(TypedArray array, Resources.Theme theme, String name, int index, int defaultValue) {
        return new OooO0o_2(TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, defaultValue));
    }
}
