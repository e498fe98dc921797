/*
 * String helper that returns a new string with one character appended.
 */
package app.text2;

public final class TextUtils2 {

  public static String appendChar(String t, char c) {
    return t + c;
  }
}
