package o000OO0O;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

/** Attribute helpers of vector drawable parsing, on AndroidX TypedArrayUtils. */
public final class o000oOoO_2 {

    /** Whether the current tag carries the attribute, in the android namespace. */
    public static boolean OooOOo(XmlPullParser parser, String name) {
        return TypedArrayUtils.hasAttribute(parser, name);
    }
}
