package app.io;

import org.apache.poi.util.StringUtil;

/** BIFF's unicode strings (length, option flags, characters), handed on to Apache POI's StringUtil. */
public final class HighlightBinding {

    public static void writeString(EmptyViewBinding out, String value) {
        StringUtil.writeUnicodeString(out, value);
    }

    public static String readString(BackgroundParser in) {
        return StringUtil.readUnicodeString(in);
    }

    public static int stringSize(String value) {
        return StringUtil.getEncodedSize(value);
    }
}
