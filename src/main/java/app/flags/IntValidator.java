/*
 * IntFilter that passes an int only when EnumUtils.forNumber gives a nonzero result.
 */
package app.flags;

public final class IntValidator implements IntFilter {
  public static final IntFilter INSTANCE = new IntValidator();

  @Override
  public final boolean test(int arg0) {
    return EnumUtils.forNumber(arg0) != 0;
  }
}
