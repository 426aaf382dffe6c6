/*
 * Holds a row's integer key, a bounds array and two result points at startX and endX on the same
 * rowNumber; equality and hashing use only the key, so rows sharing a key are treated as one in
 * hash-based collections.
 */
package barcode2;

import com.google.zxing.ResultPoint;

/**
 * <p>
 * Encapsulate row starting and ending point
 */
public final class CodeRow {

  private final int key;
  private final int[] bounds;
  private final ResultPoint[] points;

  public CodeRow(int key, int[] bounds, int startX, int endX, int rowNumber) {
    this.key = key;
    // The caller's array is kept as is, not copied.
    this.bounds = bounds;
    this.points = new ResultPoint[]{
        new ResultPoint(startX, rowNumber),
        new ResultPoint(endX, rowNumber)
    };
  }

  public ResultPoint[] getPoints() {
    return points;
  }

  public int[] getBounds() {
    return bounds;
  }

  public int getKey() {
    return key;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CodeRow)) {
      return false;
    }
    CodeRow other = (CodeRow) o;
    return this.key == other.key;
  }

  @Override
  public int hashCode() {
    return key;
  }
}
