/*
 * Builds 4x5 color matrices, each returned as a fresh 20-element float array, so callers may
 * modify the result. The luminance weights 0.3086, 0.6094 and 0.0820 are shared by the grayscale,
 * threshold and saturation matrices. Every matrix leaves the alpha row as identity. Offsets are on
 * the 0–255 channel scale.
 */
package app.colorfilter;

/**
 * 4x5 color matrices, row-major (R, G, B, A rows; last column is the offset).
 */
public class ColorMatrices {
    /**
     * Maps each color channel c to 255 - c, so red 200 becomes 55; alpha passes through.
     */
    public static float[] getInvertMatrix() {
        return new float[] {
                -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    /**
     * Every color row is the same weighted sum, and the weights add up to 1.0, so white (255, 255,
     * 255) stays 255.
     */
    public static float[] getGrayscaleMatrix() {
        return new float[] {
                0.3086f, 0.6094f, 0.0820f, 0.0f, 0.0f,
                0.3086f, 0.6094f, 0.0820f, 0.0f, 0.0f,
                0.3086f, 0.6094f, 0.0820f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    // Luminance scaled by 256 and shifted by -256 * b, pushing each pixel towards black or white.
    public static float[] getThresholdMatrix(float b) {
        // Example: with b = 100 the offset is -25600, so luminance 101 gives 256 and luminance 99
        // gives -256.
        float r = 0.3086f * 256.0f;
        float g = 0.6094f * 256.0f;
        float b1 = 0.0820f * 256.0f;

        float b2 = -256.0f * b;

        return new float[] {
                r, g, b1, 0.0f, b2,
                r, g, b1, 0.0f, b2,
                r, g, b1, 0.0f, b2,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    /**
     * Multiplies each color channel by f2, then adds f1: with f2 = 2 and f1 = -10, a channel of
     * 100 becomes 190.
     */
    public static float[] getChannelScaleMatrix(float f1, float f2) {
        return new float[] {
                f2, 0.0f, 0.0f, 0.0f, f1,
                0.0f, f2, 0.0f, 0.0f, f1,
                0.0f, 0.0f, f2, 0.0f, f1,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    /**
     * Adds b to each of R, G and B with no scaling, so b = 20 turns 100 into 120.
     */
    public static float[] getTranslateMatrix(int b) {
        return new float[] {
                1.0f, 0.0f, 0.0f, 0.0f, (float) b,
                0.0f, 1.0f, 0.0f, 0.0f, (float) b,
                0.0f, 0.0f, 1.0f, 0.0f, (float) b,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    public static float[] getContrastMatrix(float contrast) {
        // The offset keeps mid-gray fixed: with contrast 2 the offset is -128, so 128 stays 128
        // while 200 becomes 272.
        float b = (1.0f - contrast) * 128.0f;
        return new float[] {
                contrast, 0.0f, 0.0f, 0.0f, b,
                0.0f, contrast, 0.0f, 0.0f, b,
                0.0f, 0.0f, contrast, 0.0f, b,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }


    public static float[] getSaturationMatrix(float s) {
        float R = 0.3086f;
        float G = 0.6094f;
        float B = 0.0820f;
        // At s = 1 the off-diagonal terms vanish and the matrix is identity; at s = 0 every row
        // equals the grayscale weights.
        float invS = 1.0f - s;

        float Rs = R * invS;
        float R1 = Rs + s;
        float R2 = Rs;
        float R3 = Rs;

        float Gs = G * invS;
        float G1 = Gs;
        float G2 = Gs + s;
        float G3 = Gs;

        float Bs = B * invS;
        float B1 = Bs;
        float B2 = Bs;
        float B3 = Bs + s;
        return new float[] {
                R1, G1, B1, 0.0f, 0.0f,
                R2, G2, B2, 0.0f, 0.0f,
                R3, G3, B3, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

}
