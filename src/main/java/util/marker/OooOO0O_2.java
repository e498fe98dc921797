package util.marker;

/** Lengths in density-independent pixels, as floats. */
public final class OooOO0O_2 {

    public static float OooO(float value) {
        return value;
    }
}
