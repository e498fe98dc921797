package o000OO0O;

import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/** A colour read from a vector drawable's attributes: a plain colour or a gradient (AndroidX ComplexColorCompat). */
public final class OooO0o_2 {

    private final ComplexColorCompat color;

    public OooO0o_2(ComplexColorCompat color) {
        this.color = color;
    }

    /** Whether it draws anything (a gradient, or a colour that is not transparent). */
    public boolean OooOO0o() {
        return color != null && color.willDraw();
    }

    /** The gradient's shader, or null for a plain colour. */
    public Shader OooO0o() {
        return color != null ? color.getShader() : null;
    }

    /** The plain colour. */
    public int OooO0o0() {
        return color != null ? color.getColor() : 0;
    }
}
