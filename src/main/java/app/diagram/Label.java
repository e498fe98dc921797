/*
 * Pairs text and a TextStyle with a TextBody that the constructor creates. Level and depth are not
 * stored here; they are read and written through that body.
 */
package app.diagram;

import style.TextStyle;

import app.text.TextBody;

public class Label {

  public String text;

  public TextStyle style;

  public void setLevel(short level) {
    body.setLevel(level);
  }

  public TextBody body;

  public Label() {
    body = new TextBody();
  }

  /**
   * body becomes null here, so the level and depth accessors throw NullPointerException if called
   * after release.
   */
  public void release() {
    text = null;
    style = null;

    if (body != null) {
      body.release();
      body = null;
    }
  }

  public TextStyle getStyle() {
    return style;
  }

  public short getLevel() {
    return body.getLevel();
  }

  public String getText() {
    return text;
  }

  public void setStyle(TextStyle style) {
    this.style = style;
  }

  public short getDepth() {
    return body.getDepth();
  }

  public void setDepth(short depth) {
    body.setDepth(depth);
  }

  public void setText(String text) {
    this.text = text;
  }
}
