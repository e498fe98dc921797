/*
 * Formats millisecond timestamps and file modification times as date strings; getFileDate returns
 * 1970-01-01 when the path does not exist.
 */
package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getFileDate(String filePath) {
        String date = "1970-01-01";
        File imageFile = new File(filePath);
        if (imageFile.exists()) {
            date = formatDate(imageFile.lastModified());
        }
        return date;
    }

    public static String formatDate(long date) {
        return formatDateWithPattern(date, "yyyy-MM-dd");
    }

    public static String formatDateWithPattern(long date, String pattern) {
        // A new formatter per call means no formatter is shared between threads; the default time
        // zone applies.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(date));
    }
}
