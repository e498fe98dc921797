/*
 * Joins a start Box and an end Box, with a kind, length and offset held in public fields. release
 * passes release on to both boxes and drops the references.
 */
package app.diagram;

public class Connector {
  
  public Box start;

  public Box end;

  public static final short KIND_ARROW = 1;

  public static final short KIND_NONE = 0;

  public short kind;

  public int length;

  public int offset;

  public Connector(short kind) {
    this.kind = KIND_ARROW;
    this.kind = kind;
  }

  public void setStart(Box box) {
    start = box;
  }

  public void release() {
    // Each end is checked for null, so release works on a half-connected connector and a second
    // call does nothing more.
    if (start != null) {
      start.release();
      start = null;
    }
    if (end != null) {
      end.release();
      end = null;
    }
  }

  public Box getEnd() {
    return end;
  }

  public int getLength() {
    return length;
  }

  public Box getStart() {
    return start;
  }

  public int getOffset() {
    return offset;
  }

  public short getKind() {
    return kind;
  }

  public void setEnd(Box box) {
    end = box;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }
}
