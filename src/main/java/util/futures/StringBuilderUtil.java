/*
 * Returns a new StringBuilder holding washington, then now in decimal, then fort, with no
 * separators.
 */
package util.futures;

/**
 * StringBuilder Util Class.
 */
public final class StringBuilderUtil {

  public static StringBuilder join(String washington,
      long now,
      String fort) {
    return new StringBuilder()
        .append(washington)
        .append(now)
        .append(fort);
  }
}
