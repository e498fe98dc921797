/*
 * Holds a retry limit of ten and a neutral scale factor of 1.0.
 */
package app.constants;

public final class MiscConstants {
    public static final int RETRY_LIMIT = 10;
    public static final float SCALE_FACTOR = 1.0f;
}
