/*
 * Collects shared application constants: document type codes, lowercase file extensions without a
 * dot, preference key strings, unit conversion factors, view-mode codes and millisecond timeouts.
 * All are final except CURRENT_SCALE, which is shared mutable state.
 */
package app.constants;

public final class AppConstants {

    public static final String EXT_XLSX = "xlsx";

    // --- File type constants ---
    public static final byte TYPE_SPREADSHEET = 0;
    public static final byte TYPE_DOCUMENT = 1;
    public static final byte TYPE_PRESENTATION = 2;
    public static final byte TYPE_TEXT = 3;
    public static final String EXT_DOC = "doc";

    public static final byte TYPE_PDF = 4;
    public static final String EXT_DOCX = "docx";
    public static final String EXT_XLS = "xls";
    public static final String EXT_PPT = "ppt";
    public static final String EXT_PPTX = "pptx";
    public static final String EXT_TXT = "txt";
    public static final String EXT_RTX = "rtx";
    public static final String EXT_RTF = "rtf";
    public static final String EXT_RT = "rt";
    public static final String EXT_PDF = "pdf";
    public static final String EXT_DOT = "dot";
    public static final String EXT_MD = "md";
    public static final String EXT_DOTX = "dotx";
    public static final String EXT_XLTM = "xltm";
    public static final String EXT_XLT = "xlt";
    public static final String EXT_DOTM = "dotm";
    public static final String EXT_XLTX = "xltx";
    public static final String EXT_XLSM = "xlsm";
    public static final String EXT_PPTM = "pptm";
    public static final String EXT_POT = "pot";
    public static final String EXT_POTX = "potx";
    public static final String EXT_CSV = "csv";
    public static final String EXT_POTM = "potm";
    public static final String EXT_XML = "xml";
    public static final String EXT_JSON = "json";

    public static final float ZOOM_DELTA = 0.05f;
    /**
     * Preference keys are plain strings, so changing a value changes the key that gets used while
     * the constant name callers refer to stays the same.
     */
    public static final String PREF_RECENT_FILES = "recentFiles";
    public static final String PREF_FILE_PATH = "filePath";
    public static final String PREF_FILE_LIST_TYPE = "fileListType";
    public static final String PREF_MARK_FILES = "markFiles";
    public static final String ROOT_SDCARD = "sdcard";
    public static final String PREF_MARK_FILE_STATUS = "markFileStatus";

    public static final int LARGE_LIMIT = 10000000;
    public static final int MAX_ATTEMPTS = 5;

    public static final float POINTS_PER_INCH = 72f;
    /**
     * Derived from 72 points per inch divided by 25.4 mm per inch, which is 2.8346, rounded to
     * 2.835.
     */
    public static final float POINTS_PER_MM = 2.835f;
    public static final float PIXELS_PER_INCH = 96f;
    public static final float PAGE_WIDTH_CM = 21f;
    public static final float MARGIN_DP = 20f;

    /**
     * 914400 EMUs per inch equals 12700 per point times 72 points.
     */
    public static final int EMUS_PER_INCH = 914400;
    /**
     * Equals PIXELS_PER_INCH / POINTS_PER_INCH, 96 / 72 = 1.3333334. SIZE_RATIO below is the
     * inverse, 72 / 96 = 0.75.
     */
    public static final float PX_TO_PT = 1.3333334f;
    /**
     * One fifteenth, so 300 multiplied by it gives 20.
     */
    public static final float TWIP_SCALE = 0.06666667f;
    public static final float DEFAULT_ROW_HEIGHT = 15f;
    public static final float HEADER_HEIGHT = 28f;

    /**
     * Not final: any code may reassign it, and every reader sees the last value written, starting
     * from 1.0.
     */
    public static float CURRENT_SCALE = 1.0f;

    public static final String PREF_OPENED_FILES = "openedfiles";
    public static final String PREF_STARRED_FILES = "starredfiles";
    public static final String PREF_SETTINGS_NAME = "settings";

    public static final int VIEW_MODE_NONE = 0;
    public static final int VIEW_MODE_LIST = 1;
    public static final int VIEW_MODE_GRID = 2;
    /**
     * VIEW_MODE_DETAIL and VIEW_MODE_COMPACT both hold 4, so they compare equal and cannot both be
     * case labels in one switch.
     */
    public static final int VIEW_MODE_DETAIL = 4;
    public static final int VIEW_MODE_TILE = 3;
    public static final int VIEW_MODE_COMPACT = 4;

    /**
     * Timeouts and delays are in milliseconds: 10000 is 10 seconds, DELAY_MS 60000 is one minute
     * and SOCKET_TIMEOUT_MS is 7 seconds.
     */
    public static final int TIMEOUT_MS = 10000;
    public static final float SIZE_RATIO = 0.75f;
    public static final float FONT_SIZE_PT = 12f;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public static final int DELAY_MS = 60000;
    public static final int SOCKET_TIMEOUT_MS = 7000;
}
