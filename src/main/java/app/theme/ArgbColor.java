/*
 * Holds three color values: argb starts at 0xFF000000, original is set by the constructor, and
 * modified stays null until setModified is called.
 */
package app.theme;

public class ArgbColor {

  public int argb = 0xFF000000;
  public ArgbColor(int color) {
    this.original = color;
  }
  public Integer modified;
  public Integer getModified () {
      return modified;
  }
  public Integer original;
  public Integer getOriginal () {
      return original;
  }
  public int getArgb () {
      return argb;
  }
    public void setModified (int m) {
      this.modified = m;
  }
  public void setArgb (int m) {
      this.argb = m;
  }
  public void setOriginal (int o) {
      this.original = o;
  }
}
