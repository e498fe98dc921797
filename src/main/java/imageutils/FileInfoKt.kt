/*
 * Formats a file's size in megabytes and its last-modified time for display, the time by splitting
 * java.util.Date's text form on spaces.
 */
package imageutils

import java.io.File
import java.util.Date

const val ALL_DOCUMENT_READER = "all_document_reader"

fun File.getFileSizeText(): String {
    val ONE_MB = 1048576 // 1024 * 1024
    // For example, 1572864 bytes gives "1.50 MB".
    return String.format("%.2f MB", length() * 1.0 / ONE_MB)
}

fun File.getModifiedDateText(): String {
    val s = Date(this.lastModified()).toString()
    // Sat Oct 10 14:09:14 GMT+05:30 2020
    val split = s.split(" ")
    // Token 3 is the clock time. Keeping its first two colon-separated parts gives hours and
    // minutes, so the result reads "weekday,month day at HH:mm".
    val split1 = split[3].split(":")
    val time = split1[0] + ":" + split1[1]
    return split[0] + "," + split[1] + " " + split[2] + " at " + time
}
