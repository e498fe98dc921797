package ads.math;

public final class MathUtil {

    /*
     * solves A * X + B * result = Y for result
     */
    public static float solveLinear(final float A, final float X, final float Y, final float B) {
        // Example: A=2, X=3, Y=10, B=4 gives (10-6)/4 = 1. B=0 gives Infinity or NaN, not an
        // exception.
        return (Y - A * X) / B;
    }
}
