/*
 * Brushes that paint vector paths with a gradient: the static factory OooO00o wraps a Shader, and
 * applyTo installs that Shader on the Paint.
 */
package o00o0O;

import android.graphics.Paint;
import android.graphics.Shader;

/** A brush drawing with a shader (a gradient). */
public final class o000 extends o0000OO0_2 {

    public final Shader shader;

    private o000(Shader shader) {
        this.shader = shader;
    }

    public static o000 OooO00o(Shader shader) {
        return new o000(shader);
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setShader(shader);
    }
}
