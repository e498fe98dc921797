package o00o0O;

import android.graphics.Paint;

/** What a vector path is filled or stroked with. */
public abstract class o0000OO0_2 {

    /** Sets the paint up to draw with this brush. */
    public abstract void applyTo(Paint paint);
}
