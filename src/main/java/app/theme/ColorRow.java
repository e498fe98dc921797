/*
 * Holds the colours a table style gives to its first and last row and column and to its horizontal
 * and vertical bands, as public fields. Each part has a setter, and only some have getters. A part
 * that was never set stays null.
 */
package app.theme;

/** The colours of a table style's parts: first and last row and column, and the row and column bands. */
public class ColorRow {

  public ArgbColor firstRow;
  public ArgbColor lastRow;
  public ArgbColor firstCol;
  public ArgbColor lastCol;
  /**
   * band1H and band2H have getters. The vertical bands and the first and last column are read only
   * through the public fields.
   */
  public ArgbColor band1H;
  public ArgbColor band1V;
  public ArgbColor band2H;
  public ArgbColor band2V;

  public ArgbColor getFirstRow() {
    return firstRow;
  }

  public void setFirstRow(ArgbColor color) {
    firstRow = color;
  }

  public ArgbColor getLastRow() {
    return lastRow;
  }

  public void setLastRow(ArgbColor color) {
    lastRow = color;
  }

  public void setFirstCol(ArgbColor color) {
    firstCol = color;
  }

  public void setLastCol(ArgbColor color) {
    lastCol = color;
  }

  public ArgbColor getBand1H() {
    return band1H;
  }

  public void setBand1H(ArgbColor color) {
    band1H = color;
  }

  public void setBand1V(ArgbColor color) {
    band1V = color;
  }

  public ArgbColor getBand2H() {
    return band2H;
  }

  public void setBand2H(ArgbColor color) {
    band2H = color;
  }

  public void setBand2V(ArgbColor color) {
    band2V = color;
  }
}
