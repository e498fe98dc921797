/*
 * Plain mutable holder for a box's kind, position (_x, y) and size. Every field is public, and
 * each accessor only reads or writes one field.
 */
package app.diagram;

public class Box {

  public short kind;

  public int size;

  public int y;

  public int _x;

  public Box() {}

  public Box(short kind, int _x, int y, int size) {
    this._x = _x;
    this.kind = kind;
    this.y = y;
    this.size = size;
  }

  /**
   * Does nothing, so Connector.release calling it leaves the box unchanged.
   */
  public void release () {
   
  }
  public void setX(int _x) {
    this._x = _x;
  }

  public short getKind() {
    return kind;
  }

  public int getY() {
    return y;
  }

  public int getSize() {
    return size;
  }

  public void setKind(short kind) {
    this.kind = kind;
  }

  public int getX() {
    return _x;
  }

  public void setY(int y) {
    this.y = y;
  }

  public void setSize(int size) {
    this.size = size;
  }
}
