package graphics.interpolator;

import android.view.animation.Interpolator;

import androidx.appcompat.graphics.drawable.OooO_2;

import ads.math.MathUtil;

/**
 * Base class for an Interpolator whose values are determined by following a set of (x, y)
 * points.  The base class initializes the underlying values once and provides a method for
 * determining the proper y values for given x inputs.  Subclasses will
 * handle the determination of the number of values and what they are
 */
public abstract class LookupTableInterpolator implements Interpolator {

  public final float[] values;
  public final float step;

  /**
   * 构造器.
   *
   * @param values 值
   */
  public LookupTableInterpolator(float[] values) {
    this.values = values;
    // The table needs at least two values. For example, 5 values give a step of 0.25.
    this.step = 1.0F / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    // Inputs at or past either end return exactly 1 or 0, whatever the table holds.
    if (input >= 1.0F) {
      return 1.0F;
    }
    if (input <= 0.0F) {
      return 0.0F;
    }
    // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
    // we lerp (linearly interpolate) in the return statement
    final int position = Math.min((int) ((values.length - 1) * input), values.length - 2);
    final float weight = MathUtil.solveLinear(position, step, input, step);
    return OooO_2.OooO00o(values[position + 1], values[position], weight, values[position]);
  }
}
