package util.futures;

/**
 * 字符串Append工具.
 */
public final class StringAppendUtil {

  /**
   * 统一Append操作.
   *
   * @param append append
   * @param state  status
   * @param suffix 后缀
   * @param prefix 前缀
   */
  public static void appendAll(StringBuilder append,
      String state,
      String suffix,
      String prefix) {
    // Text is appended in parameter order: state, then suffix, then prefix.
    append.append(state);
    append.append(suffix);
    append.append(prefix);
  }
}
